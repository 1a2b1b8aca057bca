/*
 * Builds the bookshelf tab's three pages in initData, hands them to a ViewPager through a pager
 * adapter, and links the tab strip to the pager. The tab strip's titles are set afterwards from
 * string resources. initData uses the pager and tab strip that initView finds, so initView has to
 * run first.
 */
package com.telbenex.zcomic.tab.bookshelf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.history.ui.HistoryFragment;
import com.telbenex.zcomic.purchase.buy.BuyFragment;
import com.telbenex.zcomic.purchase.collect.CollectFragment;
import com.telbenex.zcomic.start.splish.adapter.SplishPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseFragment;
import app.mvp.BasePresenter;

/**
 * Bookshelf tab: the reading history, the bought comics and the collected comics, one page each
 * under a tab strip.
 */
public class BookshelfFragment extends BaseFragment<BookshelfFragment, BasePresenter<BookshelfFragment>> {
    /**
     * Found in initView. The tabs are created from the pager's pages once the two are linked.
     */
    private TabLayout tabLayout;
    private ViewPager pager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    protected void initView(View view) {
        tabLayout = view.findViewById(R.id.bookshelf_tab);
        pager = view.findViewById(R.id.bookshelf_vp);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The order here fixes the tab positions: 0 is history, 1 is bought and 2 is collected.
        // The titles below must match this order.
        List<Fragment> pages = new ArrayList<>();
        pages.add(new HistoryFragment());
        pages.add(new BuyFragment());
        pages.add(new CollectFragment());
        // All three pages stay alive: each registers with EventBus once, in its initListener.
        pager.setOffscreenPageLimit(2);
        // The child fragment manager nests the pages under this fragment rather than under the
        // activity.
        pager.setAdapter(new SplishPagerAdapter(getChildFragmentManager(), pages));
        // Linking creates one tab per adapter page, so exactly three tabs exist for the getTabAt
        // calls below. With fewer pages, getTabAt returns null and setText throws.
        tabLayout.setupWithViewPager(pager);
        // Set after linking because linking rebuilds the tabs and would replace titles set
        // earlier.
        tabLayout.getTabAt(0).setText(R.string.str_shelf_history);
        tabLayout.getTabAt(1).setText(R.string.str_shelf_buy);
        tabLayout.getTabAt(2).setText(R.string.str_shelf_collect);
    }

    /**
     * No screen logic of its own, so a bare BasePresenter serves.
     */
    @Override
    public BasePresenter<BookshelfFragment> createPresneter() {
        return new BasePresenter<>();
    }

    @Override
    public BookshelfFragment createView() {
        return this;
    }
}
