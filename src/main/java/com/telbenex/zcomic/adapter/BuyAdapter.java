/*
 * Binds purchased-comic ComicHistory rows: a rounded cover loaded through the fragment, the name,
 * remark and author text, and a read button whose look depends on whether the status is "CLOSE".
 * The button gets a ReadClickListener that holds this adapter and the item. That listener reads
 * the activity field to open the reader, so the field must be the hosting activity.
 */
package com.telbenex.zcomic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.SingleTypeAdapter;
import app.adapter.ViewHolder;
import app.image.ImageUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.ComicHistory;

class BuyAdapter extends SingleTypeAdapter<ComicHistory> {
    BuyAdapter(AdapterFactory factory, Context context, int layoutResId, Fragment fragment, FragmentActivity fragmentActivity) {
        super(context, layoutResId);
        this.factory = factory;
        this.fragment = fragment;
        activity = fragmentActivity;
    }

    final AdapterFactory factory;
    final Fragment fragment;
    final FragmentActivity activity;

    @Override
    protected void convertItem(ViewHolder vh, ComicHistory item, int position) {
        ImageUtil.getInstance().with(fragment).placeholderResId(R.drawable.holder_bg).load(item.getComicImg()).setRoundRate(10).
                setImageView((ImageView) vh.getView(R.id.id_iv_buy_img));
        TextView closedLabel = vh.getView(R.id.id_tv_buy_closed);
        TextView goReadButton = vh.getView(R.id.id_bt_buy);

        // getStatus() must not return null, or equals throws here. Both branches set the label
        // visibility, text color and background, so a row's look depends only on this item's
        // status.
        if(item.getStatus().equals("CLOSE")){
            closedLabel.setVisibility(View.VISIBLE);
            goReadButton.setTextColor(Color.parseColor("#999999"));
            goReadButton.setBackgroundResource(R.drawable.done_button_bg);
        }else{
            closedLabel.setVisibility(View.GONE);
            goReadButton.setTextColor(Color.parseColor("#ff6d63"));
            goReadButton.setBackgroundResource(R.drawable.buy_botton_bg);
        }

        // A closed item still gets a listener, which returns without acting.
        goReadButton.setOnClickListener(new ReadClickListener(this,item));
        vh.setText(R.id.id_tv_buy_name, item.getComicAppName());
        vh.setText(R.id.id_tv_buy_to_chapter, item.getRemark());
        vh.setText(R.id.id_tv_introduce,item.getComicAuthor());


    }
}
