/*
 * Fills one search-result row: the cover image, loaded with a placeholder and rounded corners,
 * then the title, author and remark, and up to three tag labels taken from the comma-separated
 * label string.
 */
package com.telbenex.zcomic.tab.index.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.PagedResult.ComicItem;

import app.adapter.SingleTypeAdapter;
import app.adapter.ViewHolder;
import app.image.ImageUtil;

class SearchResultAdapter extends SingleTypeAdapter<ComicItem> {

    final SearchActivity activity;

    SearchResultAdapter(SearchActivity activity, Context context, int resId) {
        super(context, resId);
        this.activity = activity;
    }

    @Override
    protected void convertItem(ViewHolder helper, ComicItem item, int position) {
        ImageUtil.getInstance().with(activity.self).placeholderResId(R.mipmap.ic_default_list)
                .setRoundRate(6).load(item.getImage()).setImageView((ImageView) helper.getView(R.id.iv_commic_img));
        helper.setText(R.id.tv_title, item.getAppName());
        helper.setText(R.id.tv_author, item.getAuthor());
        helper.setText(R.id.tv_remark, item.getRemark());
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.layout_tag);
        // Splitting on commas gives the tag list, e.g. "a,b" gives two tags.
        String[] tags = item.getLabelName().split(",");
        if (tags.length <= 0) {
            return;
        }
        // The tag layout must hold at least three text views; the first always shows the first
        // tag, and the second appears only when there are two or more tags.
        TextView textTag = (TextView) linearLayout.getChildAt(0);
        textTag.setText(tags[0]);
        if (tags.length >= 2) {
            ((TextView) linearLayout.getChildAt(1)).setVisibility(View.VISIBLE);
            ((TextView) linearLayout.getChildAt(1)).setText(tags[1]);
        } else {
            ((TextView) linearLayout.getChildAt(1)).setVisibility(View.GONE);
        }
        // The third tag appears only when the first three tags total at most 9 characters, e.g.
        // "ab,cde,fgh" (8) shows it while "abcd,efg,hij" (10) hides it.
        if (tags.length >= 3 && tags[0].length() + tags[1].length() + tags[2].length() <= 9) {
            ((TextView) linearLayout.getChildAt(2)).setVisibility(View.VISIBLE);
            ((TextView) linearLayout.getChildAt(2)).setText(tags[2]);
        } else {
            ((TextView) linearLayout.getChildAt(2)).setVisibility(View.GONE);
        }

    }
}
