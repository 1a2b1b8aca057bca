/*
 * Binds one comic in a home subject section: its trimmed app name, up to two labels taken from a
 * comma-separated label string, and a rounded cover image loaded from the image host.
 */
package com.telbenex.zcomic.home;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.SingleTypeAdapter;
import app.adapter.ViewHolder;
import app.image.ImageUtil;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.model.ComicCategory;

class BannerSubjectAdapter extends SingleTypeAdapter<ComicCategory.ComicInfo> {
    final HomeFragment fragment;

    BannerSubjectAdapter(HomeFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convertItem(ViewHolder holder, ComicCategory.ComicInfo item, int position) {
        holder.setText(R.id.appNameItem, item.getAppName().trim());
        LinearLayout labelView = (LinearLayout)holder.getView(R.id.labelNameItem);
        // Holders are reused for other items, so labels from the previous binding must be removed
        // before new ones are added.
        labelView.removeAllViews();
        // Example: "a,b,c" shows "a" and " · b", and anything past the second label is not shown.
        // An empty label string still yields one empty label.
        String[] labelNames = item.getLabelName().split(",");

        TextView label_one = new TextView(this.fragment.getActivity());
        label_one.setTextColor(Color.parseColor("#999999"));
        // setTextSize with a plain float uses scaled pixels, so 11 means 11sp.
        label_one.setTextSize(11);
        label_one.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        label_one.setText(labelNames[0]);
        labelView.addView(label_one);

        // A single label is shown with no separator.
        if(labelNames.length >= 2) {
            TextView label_two = new TextView(this.fragment.getActivity());
            label_two.setTextColor(Color.parseColor("#999999"));
            label_two.setTextSize(11);
            label_two.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            label_two.setText(" · " + labelNames[1]);
            labelView.addView(label_two);
        }

        // The cover path is appended unchanged to the image host prefix.
        ImageUtil.getInstance().with(this.fragment)
                .placeholderResId(R.mipmap.empty_loading_icon)
                .setRoundRate(10)
                .load(ApiUrls.IMG_HOST + item.getUnderseal())
                .setImageView((ImageView)holder.getView(R.id.imageViewSubjectItem));

    }
}
