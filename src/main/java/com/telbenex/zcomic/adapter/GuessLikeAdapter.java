/*
 * Ties the image loader to the activity given at construction, so this adapter needs no fragment,
 * unlike the collection and buy adapters, which load through a fragment.
 */
package com.telbenex.zcomic.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import app.adapter.SingleTypeAdapter;
import app.adapter.ViewHolder;
import app.image.ImageUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.GuessLikeComic;

/**
 * Binds recommended GuessLikeComic items, showing only the cover image and the app name.
 */
class GuessLikeAdapter extends SingleTypeAdapter<GuessLikeComic> {
    GuessLikeAdapter(AdapterFactory factory, Context context, int layoutResId, FragmentActivity fragmentActivity) {
        super(context, layoutResId);
        this.factory = factory;
        this.activity = fragmentActivity;
    }


    final AdapterFactory factory;
    final FragmentActivity activity;

    @Override
    protected void convertItem(ViewHolder vh, GuessLikeComic item, int position) {
        // Uses the same round rate of 10 and holder_bg placeholder as the cover images in the
        // collection and buy rows.
        ImageUtil.getInstance().with(activity).setRoundRate(10).placeholderResId(R.drawable.holder_bg).load(item.getImage()).setImageView((ImageView) vh.getView(R.id.id_iv_guess_like_img));
        vh.setText(R.id.id_tv_guess_like_name,item.getAppName());
    }
}
