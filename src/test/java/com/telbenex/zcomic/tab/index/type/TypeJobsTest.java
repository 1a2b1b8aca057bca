/*
 * Opens CommicTypeActivity against the test server, empties its adapter, refreshes, and checks
 * that the five types come back. It then lays out the grid, clicks the third type and follows the
 * started intent into CommicListActivity, where that type's single comic appears.
 */
package com.telbenex.zcomic.tab.index.type;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.ServerTest;
import com.telbenex.zcomic.model.AppInfo;
import com.telbenex.zcomic.tab.index.list.CommicListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 7, job 5: the grid of comic types, refresh, and a type opening its comic list. */
public class TypeJobsTest extends ServerTest {

    @Test
    public void typesGridRefreshAndOpenList() {
        CommicTypeActivity a = Robolectric.buildActivity(CommicTypeActivity.class).setup().get();
        waitUntil(() -> a.adapter.getItemCount() == 5);
        // The adapter is emptied first, so a count of 5 again can only come from the refresh.
        a.adapter.setmDatas(new ArrayList<AppInfo>());
        ((com.scwang.smartrefresh.layout.api.RefreshLayout) a.findViewById(R.id.commic_type_refreshLayout)).autoRefresh();
        waitUntil(() -> a.adapter.getItemCount() == 5);

        RecyclerView grid = a.findViewById(R.id.commic_type_rv);
        // A RecyclerView has no view holders until it is measured and laid out; a 1080 by 2000 box
        // is enough for position 2.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        View cell = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("悬疑", text(cell, R.id.tv_type_name));
        cell.performClick();

        Intent next = started(a, CommicListActivity.class);
        assertEquals("ca03", next.getStringExtra(CommicListActivity.ID));
        // The list screen gets the type's id, ca03 here, and is told to show the status.
        assertTrue(next.getBooleanExtra(CommicListActivity.IS_SHOW_STATUS, false));
        CommicListActivity list = Robolectric.buildActivity(CommicListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.commic_list_rv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
    }
}
