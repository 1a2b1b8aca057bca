/*
 * Binds reading-screen rows, one page image per ComicSection, loading its url through the activity
 * into the row's ImageView with the h20 placeholder.
 */
package com.telbenex.zcomic.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import app.adapter.SingleTypeAdapter;
import app.adapter.ViewHolder;
import app.image.ImageUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.ComicFullDetail;

class ReadImageAdapter extends SingleTypeAdapter<ComicFullDetail.ComicItem.ComicSection> {
    ReadImageAdapter(AdapterFactory factory, Context context, int layoutResId, FragmentActivity fragmentActivity) {
        super(context, layoutResId);
        this.factory = factory;
        this.activity = fragmentActivity;
    }


    final AdapterFactory factory;
    final FragmentActivity activity;

    @Override
    protected void convertItem(ViewHolder vh, ComicFullDetail.ComicItem.ComicSection comicItem, int position) {
        ImageView id_iv_img = vh.getView(R.id.id_iv_read_img);
        // Unlike the cover adapters, no round rate is set here, so the page image is loaded
        // without the rounding the cover rows request.
        ImageUtil.getInstance().with(activity).load(comicItem.getUrl()).placeholderResId(R.drawable.h20).setImageView(id_iv_img);
    }
}
