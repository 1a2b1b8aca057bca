package com.telbenex.zcomic.tab.index.detail;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbenex.zcomic.ServerTest;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.model.ComicDetail;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the detail, chapter-list and reader job tests (issue 6). */
public abstract class ComicJobs extends ServerTest {

    /** A new member with this balance, logged in the way LoginCallback leaves the prefs; the Me tab stores the balance. */
    public static String login(int balance) {
        String id = logInNewMember(randomPhone("139"), "abc123");
        server.setBalance(id, balance);
        new UserPrefs().setMoney(String.valueOf(balance));
        return id;
    }

    /** Lets a few display frames pass, so views lay out (and lists scroll) as on a device. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The detail screen as CommicDetailActivity.intoActivity opens it, once its comic has arrived. */
    public static CommicDetailActivity detail(String comicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommicDetailActivity.class)
                .putExtra(CommicDetailActivity.COMMIC_ID, comicId);
        CommicDetailActivity a = start(CommicDetailActivity.class, intent);
        waitUntil(() -> a.comic != null || a.isFinishing());
        return a;
    }

    /** Taps row `position` of a list the way a finger would (laid out first, as on screen). */
    public static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Chapter sorts as a grid shows them: "$" marks a paid one, "…" the cell that opens the full list. */
    public static String sorts(List<ComicDetail.ComicSection> cells) {
        StringBuilder s = new StringBuilder();
        for (ComicDetail.ComicSection c : cells) s.append(c.isLastChapter() ? "…" : c.getSort() + (c.isNeedPay() ? "$" : "")).append(' ');
        return s.toString().trim();
    }

    public static int cell(List<ComicDetail.ComicSection> cells, int sort) {
        for (int i = 0; i < cells.size(); i++) if (!cells.get(i).isLastChapter() && cells.get(i).getSort() == sort) return i;
        throw new AssertionError("no cell for chapter " + sort);
    }
}
