/*
 * Drives SearchActivity under Robolectric against the server that ServerTest provides: it types
 * keywords, clicks hot-tag chips and history rows, and checks the result list, the empty state,
 * toasts and the stored history. open() builds the screen and waits for the hot tags, enter()
 * fills the edit box and presses Enter, and searched() waits for a result count, so most tests
 * call them in that order. The controller field holds the last opened screen, so a test can shut
 * it down and open a new one to see what was kept.
 */
package com.telbenex.zcomic.tab.index.search;

import android.content.Intent;
import android.support.design.chip.ChipGroup;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.ServerTest;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 7, jobs 1-3: search by keyword, hot search tags, search history. */
public class SearchJobsTest extends ServerTest {

    /**
     * Set by open(); only historySavedShownRerunAndCleared uses it, to pause, stop and destroy the
     * first screen before it reopens the search.
     */
    private ActivityController<SearchActivity> controller;

    private SearchActivity open() {
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity a = controller.get();
        // Returns only after the hot-tag chips exist, so every test starts on a screen whose first
        // network load has finished.
        waitUntil(() -> ((ChipGroup) a.findViewById(R.id.hot_tag)).getChildCount() > 0);
        return a;
    }

    private static void enter(SearchActivity a, String text) {
        a.searchEdit.setText(text);
        // Only an ACTION_DOWN Enter is sent; enough for the screen to start the search, or to
        // toast when the box is empty.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static void searched(SearchActivity a, int n) {
        // Both counts must match, so the adapter has taken the new data and not just the list
        // behind it.
        waitUntil(() -> a.searchData.size() == n && a.searchAdapter.getItemCount() == n);
    }

    @Test
    public void searchByKeyword() {
        SearchActivity a = open();
        enter(a, "热血");
        searched(a, 2);
        View first = row(a.searchRecyclerView, 0);
        assertEquals("星辰剑客", text(first, R.id.tv_title));
        assertEquals("林风", text(first, R.id.tv_author));
        LinearLayout tags = first.findViewById(R.id.layout_tag);
        // The first two children of the tag row are not the genre; the third holds 玄幻 for this
        // comic.
        assertEquals("玄幻", text(tags.getChildAt(2)));
        assertEquals(View.VISIBLE, a.noMoreText.getVisibility());

        a.refreshLayout.autoRefresh();
        // Checked right after autoRefresh: the old results are already cleared before the reload
        // arrives.
        assertEquals(0, a.searchData.size());
        searched(a, 2);

        // The second of the two 热血 results is cm05, and its row opens the detail screen with that
        // id.
        row(a.searchRecyclerView, 1).performClick();
        Intent next = started(a, CommicDetailActivity.class);
        assertEquals("cm05", next.getStringExtra("commicId"));

        enter(a, "没有这部漫画");
        waitUntil(() -> a.findViewById(R.id.topBackground).getVisibility() == View.VISIBLE);
        assertEquals("暂无记录", text(((LinearLayout) a.findViewById(R.id.topBackground)).getChildAt(0)));
        assertEquals(View.GONE, a.searchRecyclerView.getVisibility());

        a.clearEditButton.performClick();
        assertEquals("", a.searchEdit.getText().toString());
        assertEquals(View.GONE, a.clearEditButton.getVisibility());
        // An empty keyword toasts and runs no search.
        enter(a, "");
        assertEquals(a.getString(R.string.str_toast_search_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotTagRunsItsSearch() {
        SearchActivity a = open();
        TextView tag = (TextView) ((ChipGroup) a.findViewById(R.id.hot_tag)).getChildAt(0);
        assertEquals("星辰剑客", tag.getText().toString());
        tag.performClick();
        searched(a, 1);
        assertEquals("cm01", a.searchData.get(0).getId());
        assertEquals("星辰剑客", a.getSearchContent());
        // Clicking a chip runs its text as a search and also records it as the first history
        // entry.
        assertEquals("星辰剑客", a.historyData.get(0).getSearchHistory());
    }

    @Test
    public void historySavedShownRerunAndCleared() {
        SearchActivity a = open();
        enter(a, "机甲");
        searched(a, 1);
        enter(a, "侦探");
        searched(a, 1);
        // One history row per distinct keyword searched.
        assertEquals(2, a.historyAdapter.getItemCount());

        controller.pause().stop().destroy();
        SearchActivity b = open();
        assertEquals(View.VISIBLE, b.findViewById(R.id.history_recycler_view).getVisibility());
        assertEquals(2, b.historyData.size());
        // Row 0 is 机甲, the first keyword entered, so the reopened list keeps entry order.
        View machine = row(b.findViewById(R.id.history_recycler_view), 0);
        assertEquals("机甲", text(machine, R.id.tv_search_history));
        machine.performClick();
        searched(b, 1);
        assertEquals("cm05", b.searchData.get(0).getId());

        b.findViewById(R.id.clean_button).performClick();
        // Clearing empties both the HistoryManager store and the screen's list, and hides the
        // history view.
        assertTrue(HistoryManager.getInstance().getSearchHistory().isEmpty());
        assertEquals(0, b.historyData.size());
        assertEquals(View.GONE, b.findViewById(R.id.history_recycler_view).getVisibility());
    }

    @Test
    public void pagingStopsAtTheCount() {
        SearchActivity a = open();
        enter(a, "热血");
        searched(a, 2);
        // With 2 results, less than a page, load-more is refused and the page counter stays at 1.
        assertFalse(a.refreshLayout.autoLoadMore());
        assertEquals(1, a.page);
        assertEquals(View.VISIBLE, a.noMoreText.getVisibility());
    }

    /** Drags a finger over the view from y0 to y1. */
    private static void drag(View v, int y0, int y1) {
        // Each event is 10 ms after the one before, with x fixed at 100; for 400 to 100 the finger
        // passes 400, 250, 100 and lifts at 100.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, y0}, {MotionEvent.ACTION_MOVE, (y0 + y1) / 2},
                {MotionEvent.ACTION_MOVE, y1}, {MotionEvent.ACTION_UP, y1}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, e[0], 100, e[1], 0));
        }
    }

    @Test
    public void pullUpAtTheEndLoadsPage2AndPullDownScrollsBack() {
        // 14 copies of cm05, cm10 to cm23, turn the 2 hits for 热血 into 16: a first page of 15,
        // then 1 more.
        for (int i = 10; i < 24; i++) server.copyComic("cm05", "cm" + i, true);
        try {
            SearchActivity a = open();
            enter(a, "热血");
            searched(a, 15);
            RecyclerView list = a.searchRecyclerView;
            // Scrolls to the 15th row and lays out, so an upward drag meets the end of the list.
            list.scrollToPosition(14);
            layOut(a);
            layOut(a);
            // Pulling up at the end loads page 2 with the 16th result, and the no-more text shows
            // once all 16 are in.
            drag((View) a.refreshLayout, 400, 100);
            searched(a, 16);
            assertEquals(2, a.page);
            assertEquals(View.VISIBLE, a.noMoreText.getVisibility());

            layOut(a);
            int offset = list.computeVerticalScrollOffset();
            // A pull down from the middle of the list scrolls it back without starting a refresh.
            drag((View) a.refreshLayout, 100, 400);
            assertEquals(RefreshState.None, a.refreshLayout.getState());
            assertTrue(list.computeVerticalScrollOffset() < offset);
        } finally {
            // The same 14 ids are passed again with false, even if an assertion failed, so other
            // tests do not find the extra comics.
            for (int i = 10; i < 24; i++) server.copyComic("cm05", "cm" + i, false);
        }
    }

    @Test
    public void historyKeepsOneEntryPerKeyword() {
        SearchActivity a = open();
        enter(a, "恋爱");
        searched(a, 1);
        enter(a, " 恋爱 ");
        searched(a, 1);
        // A repeat keyword, with or without spaces, whether entered or added through the
        // presenter, leaves a single history entry.
        a.getPresneter().addSearchHistory("恋爱");
        assertEquals(1, HistoryManager.getInstance().getSearchHistory().size());
        assertEquals(1, a.historyAdapter.getItemCount());
    }
}
