/*
 * Robolectric tests of CommicListActivity for each list type: category, module, subject and topic.
 * Each test builds the activity with the list's title, status flag, id and type, then waits until
 * the first page is in the adapter and the end text is shown. The tests check the order of comic
 * ids, the status bar, refreshing, paging, the page counter and the reset done by a sort switch.
 */
package com.telbenex.zcomic.tab.index.list;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.ServerTest;
import com.telbenex.zcomic.model.PagedResult;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 7, job 4: comic lists of a category, module, subject and the topic. */
public class ListJobsTest extends ServerTest {

    /** Opens the list as CommicListActivity.intoActivity would and waits for its first page. */
    static CommicListActivity open(String title, boolean showStatus, String id, int type, int count) {
        // Waiting for the page makes the returned activity ready for checks on its rows.
        CommicListActivity a = start(title, showStatus, id, type);
        loaded(a, count);
        return a;
    }

    static CommicListActivity start(String title, boolean showStatus, String id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommicListActivity.class)
                .putExtra(CommicListActivity.TITLE, title).putExtra(CommicListActivity.IS_SHOW_STATUS, showStatus)
                .putExtra(CommicListActivity.ID, id).putExtra(CommicListActivity.TYPE, type);
        // setup() takes the activity through create, start and resume, so the first page request
        // has already begun when the activity is returned.
        return Robolectric.buildActivity(CommicListActivity.class, intent).setup().get();
    }

    static void loaded(CommicListActivity a, int count) {
        // Waiting for the end text as well as the count keeps a check from passing on a page that
        // is still loading.
        waitUntil(() -> a.adapter.getItemCount() == count && a.endText.getVisibility() == View.VISIBLE);
    }

    private static String ids(CommicListActivity a) {
        StringBuilder s = new StringBuilder();
        for (PagedResult.ComicItem c : a.adapter.getDatas()) s.append(c.getId()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void listsEachKindAndOpensDetail() {
        CommicListActivity category = open("热血", true, "ca01", CommicListActivity.COMMIC_TYPE, 1);
        layOut(category);   // the banner under the list leaves the rows room
        // getGlobalVisibleRect is true only if part of the first row is on screen.
        assertTrue(category.recyclerView.getChildAt(0).getGlobalVisibleRect(new Rect()));
        assertEquals(View.VISIBLE, category.findViewById(R.id.commic_list_status_layout).getVisibility());
        assertEquals("热血", text(category, R.id.custom_title_title_tv));
        assertEquals("cm01 cm03 cm05", ids(open("精选", false, "md03", CommicListActivity.MODULE, 3)));
        assertEquals("cm05 cm02 cm03 cm04", ids(open("新作上架", true, "sj02", CommicListActivity.COMMIC_SUBJECT, 4)));
        CommicListActivity topic = open("人气排行榜", false, "tp01", CommicListActivity.TOPIC_SUBJECT, 4);
        assertEquals(View.GONE, topic.findViewById(R.id.commic_list_status_layout).getVisibility());
        assertEquals("cm01 cm05 cm02 cm03", ids(topic));

        // Refreshing clears the adapter at once, and then the same four comics load again.
        topic.refreshLayout.autoRefresh();
        assertEquals(0, topic.adapter.getItemCount());
        loaded(topic, 4);

        // Row 1 of the topic is cm05, and its detail is started with that id as "commicId".
        row(topic.recyclerView, 1).performClick();
        Intent next = started(topic, CommicDetailActivity.class);
        assertEquals("cm05", next.getStringExtra("commicId"));
    }

    @Test
    public void pagingStopsAtTheCount() {
        CommicListActivity a = open("全部", true, "", CommicListActivity.COMMIC_TYPE, 5);
        // All five comics fit on the first page, so autoLoadMore returns false and page stays at
        // 1.
        assertFalse(a.refreshLayout.autoLoadMore());
        assertEquals(1, a.page);
        assertEquals(5, a.adapter.getItemCount());
    }

    @Test
    public void loadMoreUpToTheCount() {
        // Eleven copies of cm02 (cm10 to cm20) make 16 comics. The first load shows 15 and hides
        // the end text. One load more reaches 16 and page 2, after which autoLoadMore returns
        // false. The finally block calls copyComic with false for the same ids.
        for (int i = 10; i < 21; i++) server.copyComic("cm02", "cm" + i, true);
        try {
            CommicListActivity a = start("全部", true, "", CommicListActivity.COMMIC_TYPE);
            waitUntil(() -> a.adapter.getItemCount() == 15);
            assertEquals(View.GONE, a.endText.getVisibility());
            assertTrue(a.refreshLayout.autoLoadMore());
            loaded(a, 16);
            assertEquals(2, a.page);
            assertFalse(a.refreshLayout.autoLoadMore());
        } finally {
            for (int i = 10; i < 21; i++) server.copyComic("cm02", "cm" + i, false);
        }
    }

    @Test
    public void sortSwitchResetsPaging() {
        CommicListActivity a = open("全部", true, "", CommicListActivity.COMMIC_TYPE, 5);
        assertEquals("cm01 cm05 cm02 cm03 cm04", ids(a));
        // page is forced to 3 so that the reset to 1 is visible.
        a.page = 3;
        // Switching to time order resets page to 1, sets sortType to "time", empties the adapter
        // and shows the loading image before the five comics come back in time order.
        a.findViewById(R.id.commic_list_time_tv).performClick();
        assertEquals(1, a.page);
        assertEquals("time", a.sortType);
        assertEquals(0, a.adapter.getItemCount());
        assertEquals(View.VISIBLE, a.loadingImage.getVisibility());
        loaded(a, 5);
        assertEquals("cm04 cm03 cm01 cm05 cm02", ids(a));
    }
}
