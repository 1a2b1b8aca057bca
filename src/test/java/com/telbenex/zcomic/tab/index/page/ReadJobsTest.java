package com.telbenex.zcomic.tab.index.page;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;
import com.telbenex.zcomic.tab.index.detail.ComicJobs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 6, job 7 and the reader's side of jobs 5, 6 and 8. */
public class ReadJobsTest extends ComicJobs {

    /** The reader as ReadActivity.intoActivity opens it, once the comic has arrived. */
    static ReadActivity reader(String comicId, int chapter) {
        ReadActivity r = start(ReadActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra(ReadActivity.COMMIC_ID, comicId).putExtra(ReadActivity.INDEX, chapter));
        waitUntil(() -> r.comic != null || r.isFinishing());
        return r;
    }

    /** Scrolls to a page as a finger does, ending with a small downward move. */
    static void scrollTo(ReadActivity r, int position) {
        r.recyclerView.scrollToPosition(position);
        frames();
        assertEquals(position, r.layoutManager.findFirstVisibleItemPosition());
        r.recyclerView.scrollBy(0, 5);
        frames();
    }

    /** Job 7: all pages in one list; page and chapter shown; next/previous chapter; the menu and its seek bar. */
    @Test
    public void job7_readNavigateAndSeek() {
        ReadActivity r = reader("cm01", 2);
        assertEquals(24, r.readAdapter.getItemCount());
        assertEquals(View.VISIBLE, r.recyclerView.getVisibility());
        assertEquals("第2话      1/3", text(r, R.id.page));
        assertEquals("第2话", text(r, R.id.cur_section));

        r.findViewById(R.id.next).performClick();
        frames();
        assertEquals("第3话      1/3", text(r, R.id.page));
        assertEquals("第3话", text(r, R.id.cur_section));
        r.findViewById(R.id.prev).performClick();
        frames();
        assertEquals("第2话", text(r, R.id.cur_section));
        r.findViewById(R.id.prev).performClick();
        frames();
        assertEquals("第1话", text(r, R.id.cur_section));
        r.findViewById(R.id.prev).performClick();
        assertTrue(toasted(r.getString(R.string.diyi)));

        r.recyclerView.findViewHolderForAdapterPosition(r.layoutManager.findFirstVisibleItemPosition()).itemView.performClick();
        assertEquals(View.VISIBLE, r.findViewById(R.id.back_layout).getVisibility());
        assertEquals(View.VISIBLE, r.findViewById(R.id.layout).getVisibility());
        long t = SystemClock.uptimeMillis();
        r.seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100000, 5, 0));
        r.seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100000, 5, 0));
        frames();
        assertEquals("第1话      3/3", text(r, R.id.page));
        r.recyclerView.findViewHolderForAdapterPosition(r.layoutManager.findFirstVisibleItemPosition()).itemView.performClick();
        assertEquals(View.GONE, r.findViewById(R.id.layout).getVisibility());
    }

    /** Job 7: scrolling into a paid chapter stops there: guests get the login prompt (closing it leaves), members the pay popup. */
    @Test
    public void job7_paidChapterStopsTheScroll() {
        ReadActivity guest = reader("cm01", 3);
        scrollTo(guest, 8);
        assertNotNull(popup(guest, R.id.login));
        assertEquals("第3话", text(guest, R.id.cur_section));
        popup(guest, R.id.cancel).performClick();
        assertTrue(guest.isFinishing());

        String id = login(0);
        ReadActivity member = reader("cm01", 3);
        scrollTo(member, 8);
        assertEquals("第4话", text(popup(member, R.id.chapter_num)));
        assertEquals("萝贝余额：0", text(popup(member, R.id.balance)));
        popup(member, R.id.pay_watch_click).performClick();
        assertTrue(toasted(member.getString(R.string.youzhidibuzu)));
        popup(member, R.id.video_watch_text).performClick();
        waitUntil(() -> server.balance(id) == 5);
        assertFalse(member.isFinishing());
    }

    /** Jobs 5 and 6 in the reader: pay unlocks the next chapter; the auto-buy switch, once a chapter was bought: off shows the popup, on buys without it. */
    @Test
    public void rule_autoBuy() {
        String id = login(20);
        ReadActivity r = reader("cm02", 3);
        assertFalse(r.comic.isPay());
        scrollTo(r, 5);
        popup(r, R.id.read_mode_click).performClick();
        assertEquals(0, new UserPrefs().getReadModel());
        popup(r, R.id.pay_watch_click).performClick();
        waitUntil(() -> server.balance(id) == 15);
        assertFalse(r.sectionNeedPay.get("cm02s04"));
        assertNull(popup(r, R.id.pay_watch_click));
        assertTrue(r.comic.isPay());
        waitUntil(() -> "15".equals(new UserPrefs().getMoney()));

        scrollTo(r, 7);
        assertEquals("第5话", text(popup(r, R.id.chapter_num)));
        assertEquals(15, server.balance(id));
        popup(r, R.id.pay_watch_click).performClick();
        waitUntil(() -> server.balance(id) == 10 && "10".equals(new UserPrefs().getMoney()));

        scrollTo(r, 9);
        waitUntil(() -> server.balance(id) == 5);
        assertNull(popup(r, R.id.pay_watch_click));
        assertFalse(r.sectionNeedPay.get("cm02s06"));
    }

    /** Job 8 in the reader: a comic taken down closes the reader with the toast. */
    @Test
    public void job8_closedComicLeavesTheReader() {
        ReadActivity r = reader("cm06", 1);
        assertTrue(r.isFinishing());
        assertTrue(toasted("该漫画已下架"));
    }
}
