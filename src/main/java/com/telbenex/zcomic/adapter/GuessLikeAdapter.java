package com.telbenex.zcomic.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import app.adapter.SingleTypeAdapter;
import app.adapter.ViewHolder;
import app.image.ImageUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.ComicDetail2;

/**
 * Binds recommended ComicDetail2 items, showing only the cover image and the app name.
 */
class GuessLikeAdapter extends SingleTypeAdapter<ComicDetail2> {
    GuessLikeAdapter(AdapterFactory factory, Context context, int layoutResId, FragmentActivity fragmentActivity) {
        super(context, layoutResId);
        this.factory = factory;
        this.activity = fragmentActivity;
    }


    final AdapterFactory factory;
    final FragmentActivity activity;

    @Override
    protected void convertItem(ViewHolder vh, ComicDetail2 item, int position) {
        // Corner rate 10 and holder_bg match the collection and buy rows. The load is bound to the
        // hosting activity.
        ImageUtil.getInstance().with(activity).setRoundRate(10).placeholderResId(R.drawable.holder_bg).load(item.getImage()).setImageView((ImageView) vh.getView(R.id.id_iv_guess_like_img));
        vh.setText(R.id.id_tv_guess_like_name,item.getAppName());
    }
}
