/*
 * Scrolls the reader when the user drags the seek bar while the controls are shown. It maps the
 * bar's 0-based page value within the current section to an adapter position.
 */
package com.telbenex.zcomic.tab.index.page;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.telbenex.zcomic.model.ComicFullDetail;

class RangeChangeListener implements OnRangeChangedListener {

    private final ReadActivity activity;

    RangeChangeListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        if (activity.seekBarShown && isFromUser) {
            int sum = 0;
            // Sums the page counts of the sections before list index sectionPage - 1. With
            // sectionPage 3 and earlier sections of 10 and 12 pages, sum is 22 and value 4 scrolls
            // to 26.
            for (int i = 0; i < activity.sectionPage - 1; i++) {
                ComicFullDetail.ComicItem s = activity.comic.getSectionList().get(i);
                sum += s.getItemList().size();
            }
            activity.recyclerView.scrollToPosition(sum + (int) leftValue);
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }
}
