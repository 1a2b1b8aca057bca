/*
 * Tests the home tab against the stub server. The tests cover loading and refreshing the subject
 * blocks, where each tap on the page leads (an activity intent or the welfare tab), and the invite
 * popup shown to a logged-in member. Each test opens MainActivity fresh through openMain. Taps
 * that start activities are checked by reading the intent the main activity last asked to start.
 * The expected ids, counts and sizes are the ones the stub server hands out.
 */
package com.telbenex.zcomic.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.stx.xhb.xbanner.XBanner;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.ServerTest;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.model.ComicCategory;
import com.telbenex.zcomic.start.main.MainActivity;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;
import com.telbenex.zcomic.tab.index.list.CommicListActivity;
import com.telbenex.zcomic.tab.index.search.SearchActivity;
import com.telbenex.zcomic.tab.index.type.CommicTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5, jobs 2 (home page) and 3 (invite popup), from the launcher's main screen. */
public class HomeJobsTest extends ServerTest {

    /**
     * Waits until the stub server's home data has been applied: three subject blocks, five subject
     * tabs, four banner pages and topic tp01. The tests then read these structures without waiting
     * again.
     */
    private static HomeFragment loaded(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
        XBanner banner = main.findViewById(R.id.banner);
        waitUntil(() -> home.subjectAdapters.size() == 3 && home.subjectTabs.size() == 5
                && banner.getRealCount() == 4 && "tp01".equals(home.topicId));
        return home;
    }

    /** Whether the image view shows a downloaded image (the image host's), not a placeholder or nothing. */
    private static boolean served(View image) {
        Drawable d = ((ImageView) image).getDrawable();
        // A resource-made drawable records its resource id. -1 means the bitmap was decoded from
        // bytes, which here come from the image host.
        return d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() == -1;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The first comic of the subject block at that index, read from its adapter's data.
     */
    private static String firstId(HomeFragment home, int block) {
        return ((ComicCategory.ComicInfo) home.subjectAdapters.get(block).getDatas().get(0)).getId();
    }

    /**
     * Detail intents carry the id under COMMIC_ID and list intents under ID. A negative type skips
     * the type check, and a missing TYPE extra reads as -1, which fails any real type.
     */
    private static void opens(MainActivity main, Class<?> cls, String id, int type) {
        Intent next = started(main, cls);
        assertEquals(id, next.getStringExtra(cls == CommicDetailActivity.class ? CommicDetailActivity.COMMIC_ID : CommicListActivity.ID));
        if (type >= 0) assertEquals(type, next.getIntExtra(CommicListActivity.TYPE, -1));
    }

    @Test
    public void loadsRefreshesAndSwapsABlock() {
        MainActivity main = openMain();
        HomeFragment home = loaded(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_scrollview).getVisibility());
        assertEquals("分类", text(((ViewGroup) main.findViewById(R.id.container_top_tab1)).getChildAt(1)));
        assertEquals("热门推荐", text(home.subjectContainer.getChildAt(0), R.id.text_title));
        // The row is laid out first so that its cover view exists for the image check below.
        View cover = row(home.subjectContainer.getChildAt(0).findViewById(R.id.container_banner_list), 0);
        waitUntil(() -> served(((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)) && served(main.findViewById(R.id.image_topic))
                && served(((ViewGroup) main.findViewById(R.id.container_top_tab1)).getChildAt(0)) && served(cover.findViewById(R.id.imageViewSubjectItem)));

        assertEquals("cm01", firstId(home, 0));
        // The "more" button swaps the block's comics for another set, so the first id leaves cm01.
        // The swapped set holds four comics.
        home.subjectContainer.getChildAt(0).findViewById(R.id.linear_more_subject).performClick();
        waitUntil(() -> !"cm01".equals(firstId(home, 0)));
        assertEquals(4, home.subjectAdapters.get(0).getItemCount());

        View oldBlock = home.subjectContainer.getChildAt(0);
        // Refreshing clears the blocks at once, which the next line checks synchronously. Then it
        // waits for three new block views, where the first is a new view, not the old one. After
        // the refresh, the first block starts again at cm01.
        home.refreshLayout.autoRefresh();
        assertEquals(0, home.subjectContainer.getChildCount());
        waitUntil(() -> home.subjectAdapters.size() == 3 && home.subjectContainer.getChildAt(0) != oldBlock);
        assertEquals("cm01", firstId(home, 0));
    }

    @Test
    public void tapsOpenDetailListsTypesSearchOrWelfare() {
        MainActivity main = openMain();
        HomeFragment home = loaded(main);
        XBanner banner = main.findViewById(R.id.banner);
        // started() takes the last start request, so each check sees only the intent from the tap
        // just before it.
        banner.getChildAt(0).performClick();                         // COMIC
        opens(main, CommicDetailActivity.class, "cm01", -1);
        banner.getChildAt(1).performClick();                         // CATEGORY
        opens(main, CommicListActivity.class, "ca02", 0);
        banner.getChildAt(2).performClick();                         // VIEWORDER: the banner's own id
        opens(main, CommicListActivity.class, "bn03", 1);
        main.findViewById(R.id.container_top_tab1).performClick();   // CATEGORY "all"
        started(main, CommicTypeActivity.class);
        main.findViewById(R.id.container_top_tab2).performClick();   // VIEWORDER module
        opens(main, CommicListActivity.class, "md02", 1);
        main.findViewById(R.id.container_top_tab3).performClick();   // COMIC module
        opens(main, CommicListActivity.class, "md03", 1);
        row(home.subjectContainer.getChildAt(1).findViewById(R.id.container_banner_list), 1).performClick();
        opens(main, CommicDetailActivity.class, "cm03", -1);
        home.subjectContainer.getChildAt(1).findViewById(R.id.linear_topic_subject).performClick();
        opens(main, CommicListActivity.class, "sj02", 2);
        main.findViewById(R.id.image_topic).performClick();
        opens(main, CommicListActivity.class, "tp01", 3);
        home.searchIcon.performClick();
        started(main, SearchActivity.class);

        main.findViewById(R.id.container_top_tab4).performClick();   // WELFARE
        assertTrue(shown(main, "福利").isVisible());
        // Going back to the home tab first shows that the banner tap, and not the earlier tab tap,
        // brings welfare into view.
        tab(main, "首页");
        banner.getChildAt(3).performClick();                         // WELFARE banner
        assertTrue(shown(main, "福利").isVisible());
    }

    @Test
    public void invitePopupClosesOpensWelfareAndCanBeSilenced() {
        // A logged-in member is what makes the invite popup appear. The logged-out test below
        // checks that no popup is shown without one.
        logInNewMember(randomPhone("139"), "123456");
        openMain();
        PopupWindow first = latestPopup();
        assertTrue(first.isShowing());
        // Pixel sizes at the default density. This test sets no density qualifier.
        assertEquals(300, first.getContentView().getWidth());       // 300dp at mdpi, buttons across it
        assertEquals(268, first.getContentView().findViewById(R.id.bt_comic_popup_open).getWidth());
        first.getContentView().findViewById(R.id.iv_comic_popup_close).performClick();
        assertFalse(first.isShowing());

        // Each openMain starts a new main screen, and each one shows a new popup while the invite
        // is not silenced.
        MainActivity main = openMain();
        PopupWindow second = latestPopup();
        assertNotSame(first, second);
        second.getContentView().findViewById(R.id.bt_comic_popup_open).performClick();
        assertFalse(second.isShowing());
        assertTrue(shown(main, "福利").isVisible());

        openMain();
        PopupWindow third = latestPopup();
        // "No show" stores the silencing flag in UserPrefs. The next openMain then shows no popup,
        // so the latest popup is still the third one.
        third.getContentView().findViewById(R.id.bt_comic_popup_no_show).performClick();
        assertFalse(third.isShowing());
        assertTrue(new UserPrefs().getUserInviteNoShow());
        openMain();
        assertSame(third, latestPopup());
    }

    @Test
    public void noInvitePopupWhenLoggedOut() {
        // Waits for the full home load, so any popup would already have been shown by then.
        loaded(openMain());
        assertNull(latestPopup());
    }
}
