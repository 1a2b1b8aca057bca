/*
 * Binds MemberCollection rows by switching between two alternative layouts in one row. When
 * isAdd() is true, only the uncollected layout is shown and nothing else is bound. Otherwise the
 * collected layout shows a rounded cover loaded via the fragment, the comic name, the remark and a
 * closed label.
 */
package com.telbenex.zcomic.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import app.adapter.SingleTypeAdapter;
import app.adapter.ViewHolder;
import app.image.ImageUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.MemberCollection;

class CollectionAdapter extends SingleTypeAdapter<MemberCollection> {
    CollectionAdapter(AdapterFactory factory, Context context, int layoutResId, Fragment fragment) {
        super(context, layoutResId);
        this.factory = factory;
        this.fragment = fragment;
    }

    final AdapterFactory factory;
    final Fragment fragment;

    @Override
    protected void convertItem(ViewHolder vh, MemberCollection memberCollection, int position) {
        ConstraintLayout id_csl_collected = vh.getView(R.id.id_csl_collected);
        ConstraintLayout id_csl_uncollected = vh.getView(R.id.id_csl_uncollected);
        // After either branch, exactly one of the two layouts is visible.
        if(memberCollection.isAdd()){
            id_csl_collected.setVisibility(View.GONE);
            id_csl_uncollected.setVisibility(View.VISIBLE);
        }else{
            id_csl_uncollected.setVisibility(View.GONE);
            id_csl_collected.setVisibility(View.VISIBLE);
            ImageUtil.getInstance().with(fragment).setRoundRate(10).placeholderResId(R.drawable.holder_bg).load(memberCollection.getDataImg()).setImageView((ImageView) vh.getView(R.id.id_iv_img));
            vh.setText(R.id.id_tv_name,memberCollection.getDataComicName());
            vh.setText(R.id.id_tv_to_chapter,memberCollection.getRemark());
            // The closed label shows only for status "CLOSE". getStatus() must be non-null, since
            // equals is called on it.
            if(memberCollection.getStatus().equals("CLOSE"))
                vh.setVisible(R.id.id_tv_closed,true);
            else
                vh.setVisible(R.id.id_tv_closed,false);
        }


    }
}
