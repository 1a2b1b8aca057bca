package com.telbenex.zcomic.tab.index.detail.chapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.login.login.LoginActivity;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;
import com.telbenex.zcomic.tab.index.detail.ComicJobs;
import com.telbenex.zcomic.tab.index.page.ReadActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6, job 3 (and the buy of job 5) on the full chapter list. */
public class ChapterJobsTest extends ComicJobs {

    /** The full list, opened from the detail's "• • •" cell in the detail's order. */
    static ChapterListActivity open(CommicDetailActivity d) {
        RecyclerView grid = d.findViewById(R.id.chapterRecycler);
        tap(grid, grid.getAdapter().getItemCount() - 1);
        return next(d, ChapterListActivity.class);
    }

    /** Job 3: the list shows every chapter; its sort keeps the detail in step; a free chapter opens the reader, a paid one asks to log in. */
    @Test
    public void job3_fullListSortAndPick() {
        CommicDetailActivity d = detail("cm05");
        d.findViewById(R.id.collectLayout).performClick();
        ChapterListActivity c = open(d);
        assertEquals("9$ 8$ 7$ 6$ 5$ 4$ 3 2 1", sorts(c.chapterAdapter.getDatas()));
        assertEquals("正序", text(c, R.id.chapter_sort_tv));
        assertEquals("更新至9话", text(c, R.id.chapter_last_tv));
        assertEquals("连载中", text(c, R.id.chapter_status_tv));

        c.findViewById(R.id.chapter_sort_layout).performClick();
        assertEquals("1 2 3 4$ 5$ 6$ 7$ 8$ 9$", sorts(c.chapterAdapter.getDatas()));
        assertEquals("倒序", text(c, R.id.chapter_sort_tv));
        assertEquals("倒序", text(d, R.id.sortText));

        RecyclerView rv = c.findViewById(R.id.chapter_rv);
        tap(rv, 1);
        Intent read = started(c, ReadActivity.class);
        assertEquals(2, read.getIntExtra(ReadActivity.INDEX, 0));
        tap(rv, 3);
        popup(c, R.id.pop_goto_login_sure_tv).performClick();
        started(c, LoginActivity.class);
        assertNull(popup(c, R.id.pop_goto_login_sure_tv));
        c.findViewById(R.id.chapter_close_layout).performClick();
        closed(c);
    }

    /** Job 5 on the list: the pay popup's video pays 5; the popup buys the chapter of the tapped cell, in reversed order too, and opens it. */
    @Test
    public void job5_buyFromTheList() {
        String id = login(10);
        CommicDetailActivity d = detail("cm05");
        ChapterListActivity c = open(d);
        c.findViewById(R.id.chapter_sort_layout).performClick();
        tap((RecyclerView) c.findViewById(R.id.chapter_rv), 1);
        assertEquals("第8话", text(popup(c, R.id.pop_pay_chapter_title)));
        assertEquals("萝贝余额：10", text(popup(c, R.id.pop_pay_money)));
        popup(c, R.id.pop_pay_goto_video_btn).performClick();
        waitUntil(() -> server.balance(id) == 15);
        popup(c, R.id.pop_pay_goto_pay_btn).performClick();
        waitUntil(() -> server.balance(id) == 10);
        waitUntil(() -> !c.chapterAdapter.getDatas().get(1).isNeedPay());
        assertEquals("9$ 8 7$ 6$ 5$ 4$ 3 2 1", sorts(c.chapterAdapter.getDatas()));
        assertEquals(8, shadowOf(c).getNextStartedActivity().getIntExtra(ReadActivity.INDEX, 0));
    }
}
