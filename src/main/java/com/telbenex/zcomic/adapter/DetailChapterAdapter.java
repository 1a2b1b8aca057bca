/*
 * Binds chapter tiles for a comic and highlights the chapter the reader last opened. On every bind
 * the read chapter number is fetched from the hosting activity, chosen by fromDetail, so the
 * highlight follows whatever that activity returns when the row is bound.
 */
package com.telbenex.zcomic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import app.adapter.SingleTypeAdapter;
import app.adapter.ViewHolder;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.ComicDetail;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;
import com.telbenex.zcomic.tab.index.detail.chapter.ChapterListActivity;

class DetailChapterAdapter extends SingleTypeAdapter<ComicDetail.ComicSection> {
    final AdapterFactory factory;
    final FragmentActivity activity;
    final boolean fromDetail;


    DetailChapterAdapter(AdapterFactory factory, Context context, int layoutResId, boolean fromDetail, FragmentActivity fragmentActivity) {
        super(context, layoutResId);
        this.factory = factory;
        this.activity = fragmentActivity;
        this.fromDetail = fromDetail;
    }

    @Override
    protected void convertItem(ViewHolder vh, ComicDetail.ComicSection item, int position) {
        // The cast throws ClassCastException if fromDetail does not match the activity's actual
        // type.
        String readSection = fromDetail ? ((CommicDetailActivity) activity).getReadSection() : ((ChapterListActivity) activity).getReadSection();

        // A last-chapter item is a marker tile with three bullet dots and no pay badge, and it
        // skips the read-section comparison.
        if (item.isLastChapter()) {
            vh.setText(R.id.id_tv_section, "\u2022 \u2022 \u2022");
            vh.setVisible(R.id.id_tv_pay, false);
        } else {
            vh.setText(R.id.id_tv_section, "第" + item.getSort() + "话");
            vh.setVisible(R.id.id_tv_pay, item.isNeedPay());
            // readSection must be a decimal integer string, or parseInt throws
            // NumberFormatException. With readSection "5", the item with sort 5, labelled 第5话,
            // gets the read border and white text, and every other item gets the unread border and
            // dark text.
            if (item.getSort() == Integer.parseInt(readSection)) {
                vh.getView(R.id.id_tv_section).setBackgroundResource(R.drawable.chapter_read_border);
                ((TextView) vh.getView(R.id.id_tv_section)).setTextColor(Color.WHITE);
            } else {
                vh.getView(R.id.id_tv_section).setBackgroundResource(R.drawable.chapter_no_read_border);
                ((TextView) vh.getView(R.id.id_tv_section)).setTextColor(Color.parseColor("#232323"));
            }
        }
    }
}
