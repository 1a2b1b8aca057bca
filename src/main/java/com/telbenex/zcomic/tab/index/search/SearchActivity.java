/*
 * Hosts the search screen, which switches between three states: a history view with hot-search
 * tags and past queries, a paged result list with refresh and load-more, and an empty view when a
 * search finds nothing. Small listener classes in this package handle user actions by reading and
 * changing the activity's package-visible fields directly, mainly searchEdit, searchData and page.
 * A new search clears searchData and sets page to 1, load-more raises page, and setSearchData
 * appends each page the presenter delivers through its callbacks.
 */
package com.telbenex.zcomic.tab.index.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.chip.ChipGroup;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.ComicShortcut;
import com.telbenex.zcomic.model.PagedResult;
import com.telbenex.zcomic.model.PagedResult.ComicItem;
import com.telbenex.zcomic.model.entity.greendao.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SingleTypeAdapter;
import com.telbenex.baselibrary.size.DisplayUtil;
import app.net.ApiClient;
import app.mvp.BaseActivity;
import ui.statusbar.StatusBarHelper;

public class SearchActivity extends BaseActivity<SearchActivity, SearchPresenter> {


    private TextView backButton;

    /**
     * Package-visible so listeners can read the query and turn focus off after a search;
     * SearchFocusClickListener turns it back on.
     */
    EditText searchEdit;

    private TextView historyTitle;

    private ImageView clearHistoryButton;

    private LinearLayout emptyLayout;

    RefreshLayout refreshLayout;

    RecyclerView searchRecyclerView;

    private RecyclerView historyRecyclerView;

    private RelativeLayout historyLayout;


    private ChipGroup hotChipGroup;


    TextView noMoreText;

    private NestedScrollView historyScrollView;

    ImageView clearEditButton;

    /**
     * Reference to the activity, used as the context and as the view handed to the presenter.
     */
    SearchActivity self = this;
    SingleTypeAdapter<ComicItem> searchAdapter;
    SingleTypeAdapter<SearchHistoryEntity> historyAdapter;

    /**
     * Results of every page loaded so far for the current query, in order; cleared whenever a new
     * search or a refresh starts.
     */
    List<ComicItem> searchData = new ArrayList<>();
    /**
     * Holds the history shown in the list; ClearHistoryClickListener clears it directly before the
     * stored history is deleted.
     */
    List<SearchHistoryEntity> historyData = new ArrayList<>();
    /**
     * One-based number of the last requested page; listeners reset it to 1 for new searches, and
     * load-more increments it.
     */
    int page = 1;

    /**
     * Starts the search screen from any fragment activity; no extras are passed.
     */
    public static void intoActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    /**
     * Only sets the layout here; initView looks up views later and needs this layout to be in
     * place.
     */
    @Override
    protected void readArguments(Bundle bundle) {
        setContentView(R.layout.activity_search);
    }

    public void addSearchHistory(String name) {
        getPresneter().addSearchHistory(name);
    }


    /**
     * Opens in the history state, where refresh and load-more are off, and shows the loading
     * indicator until the hot-search callback's finish, or the offline check, dismisses it.
     */
    @Override
    protected void initData() {

        setShowHistoryLayout();
        showLoading();
        getPresneter().hotSearch();
        getPresneter().loadSearchHistory();
    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(self);

        // Load more happens only when the user pulls, never automatically, and is not offered
        // while the results do not fill the screen.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        searchAdapter = new SearchResultAdapter(this, self, R.layout.item_search_result);
        searchRecyclerView.setAdapter(searchAdapter);


        // The reversed layout lists history from the last entry to the first.
        LinearLayoutManager manager = new LinearLayoutManager(self);
        manager.setStackFromEnd(true);
        manager.setReverseLayout(true);
        historyRecyclerView.setLayoutManager(manager);
        historyRecyclerView.setNestedScrollingEnabled(false);
        historyAdapter = new SearchHistoryAdapter(this, self, R.layout.item_search_history);

        historyRecyclerView.setAdapter(historyAdapter);
    }

    /**
     * 关闭刷新和加载
     */
    public void closeRefreshAndLoadMore() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public SearchPresenter createPresneter() {
        return new SearchPresenter();
    }

    @Override
    public SearchActivity createView() {
        return self;
    }

    /**
     * Attaches every listener; searchAdapter and historyAdapter must already exist, so this has to
     * run after initListener.
     */
    @Override
    protected void initEvent() {
        backButton.setOnClickListener(new BackClickListener(this));
        clearHistoryButton.setOnClickListener(new ClearHistoryClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        searchAdapter.setOnItemClickListener(new SearchResultItemClickListener(this));
        historyAdapter.setOnItemClickListener(new HistoryItemClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        clearEditButton.setOnClickListener(new SearchClearClickListener(this));
        searchEdit.setOnClickListener(new SearchFocusClickListener(this));
    }




    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter starts a fresh search: reset to page 1, record the query in history, hide the
        // keyboard and request the first page.
        // Only the key press searches, not the release that follows it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            showLoading();
            String titleName = getSearchContent();
            addSearchHistory(titleName);
            searchData.clear();
            page = 1;
            // Old result rows are removed from the list at once, without waiting for the new
            // results.
            searchRecyclerView.removeAllViews();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // peekDecorView returns null if the window has no decor view yet, and in that case the
            // keyboard is left alone.
            View v = getWindow().peekDecorView();

            if (null != v) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            searchEdit.clearFocus();
            // With focusability off, the box cannot regain focus until SearchFocusClickListener
            // makes it focusable again.
            searchEdit.setFocusable(false);
            getPresneter().getCommicList("", titleName, 1, "hot", 0);
            // Returning true consumes the Enter press, so the default dispatch never sees it.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initView() {
        searchEdit = (EditText) findViewById(R.id.et_text);
        backButton = (TextView) findViewById(R.id.searchButton);
        historyTitle = (TextView) findViewById(R.id.search_history_title);
        clearHistoryButton = (ImageView) findViewById(R.id.clean_button);
        emptyLayout = (LinearLayout) findViewById(R.id.topBackground);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        searchRecyclerView = (RecyclerView) findViewById(R.id.search_recycler_view);
        historyRecyclerView = (RecyclerView) findViewById(R.id.history_recycler_view);
        historyLayout = (RelativeLayout) findViewById(R.id.search_history);
        hotChipGroup = (ChipGroup) findViewById(R.id.hot_tag);
        noMoreText = (TextView) findViewById(R.id.footer_text);
        historyScrollView = (NestedScrollView) findViewById(R.id.search_layout);
        clearEditButton = (ImageView) findViewById(R.id.et_clear);

    }

    /**
     * The back button serves as the anchor view for the retry popups shown by the request
     * callbacks.
     */
    public View getPopView() {
        return backButton;
    }

    /**
     * The text is trimmed, so a query made only of spaces becomes empty and the presenter rejects
     * it.
     */
    public String getSearchContent() {
        return searchEdit.getText().toString().trim();
    }

    /**
     * Hides only the history title, clear button and list; the layout state set by the setShow
     * methods is unchanged.
     */
    public void hideHistory() {
        historyTitle.setVisibility(View.GONE);
        clearHistoryButton.setVisibility(View.GONE);
        historyRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests registered under these names before teardown.
        ApiClient.getInstance().cancelHttpByName("getCommicList");
        ApiClient.getInstance().cancelHttpByName("hotSearch");
        super.onDestroy();
    }

    //友盟统计,页面关闭
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //友盟统计,页面开始session
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 打开刷新和加载
     */
    public void openRefreshAndLoadMore() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }



    /**
     * Replaces rather than merges: the old entries are cleared before the new ones are added and
     * handed to the adapter.
     */
    public void setHistoryData(List<SearchHistoryEntity> data) {
        historyData.clear();
        historyData.addAll(data);
        historyAdapter.setmDatas(historyData);
    }



    public void setHotData(List<ComicShortcut> data) {
        // Old tags are removed first, so each call rebuilds the full set from data.
        hotChipGroup.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView textView = new TextView(self);
            ChipGroup.LayoutParams layoutParams = new ChipGroup.LayoutParams(ChipGroup.LayoutParams.WRAP_CONTENT, ChipGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setBackgroundResource(R.drawable.dra_search_tag);
            // Horizontal padding is 16 dp and vertical padding 8 dp, converted to pixels for this
            // screen.
            textView.setPadding(DisplayUtil.dp2px(self, 16.0F), DisplayUtil.dp2px(self, 8.0F),
                    DisplayUtil.dp2px(self, 16.0F), DisplayUtil.dp2px(self, 8.0F));
            textView.setText(data.get(i).getComicName());
            textView.setTextColor(Color.parseColor("#6c6c6c"));
            // The single-argument setTextSize reads 13 as scaled pixels.
            textView.setTextSize(13);
            // The listener keeps the TextView so it can read the tag text when tapped.
            textView.setOnClickListener(new HotSearchTagClickListener(this, textView));
            hotChipGroup.addView(textView);
        }

    }

    public void setSearchContent(String content) {
        searchEdit.setText(content);
    }

    /**
     * Appends one page of results, then picks the screen state: the empty view when nothing has
     * been loaded, otherwise the result list with load-more on or off.
     */
    public void setSearchData(PagedResult result, boolean isLoadMore) {
        searchData.addAll(searchData.size(), result.getData());
        if (searchData == null || searchData.size() == 0) {
            setShowEmptyLayout();
        } else {
            setShowSearchLayout();
            // When the total count equals the number of items held, the end has been reached; e.g.
            // a count of 32 with 32 items held shows the footer and turns load more off.
            if (result.getCount() == searchData.size()) {
                noMoreText.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(false);
            } else {
                noMoreText.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
            }
            searchAdapter.setmDatas(searchData);
            // After a later page the list scrolls to index (page - 1) * 15, e.g. index 30 for page
            // 3.
            if (page > 1) {
                searchRecyclerView.scrollToPosition((page - 1) * 15);
            }
        }
    }

    /**
     * Empty state: only the empty layout is visible, while refresh and load-more stay on so the
     * user can pull again.
     */
    public void setShowEmptyLayout() {
        emptyLayout.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
        historyScrollView.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.GONE);
        noMoreText.setVisibility(View.GONE);
        openRefreshAndLoadMore();
    }

    /**
     * History state, used at start: the results are hidden and both refresh and load-more are off.
     */
    public void setShowHistoryLayout() {
        emptyLayout.setVisibility(View.GONE);
        historyLayout.setVisibility(View.VISIBLE);
        historyScrollView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);
        noMoreText.setVisibility(View.GONE);
        closeRefreshAndLoadMore();

    }

    /**
     * Result state: shows the list and enables refresh and load-more; setSearchData decides
     * whether the footer shows.
     */
    public void setShowSearchLayout() {
        emptyLayout.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);
        historyScrollView.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);
        openRefreshAndLoadMore();
    }

    public void showHistory() {
        historyTitle.setVisibility(View.VISIBLE);
        clearHistoryButton.setVisibility(View.VISIBLE);
        historyRecyclerView.setVisibility(View.VISIBLE);
    }

    public void stopLoadMore() {
        refreshLayout.finishLoadMore();
    }

    /**
     * Ends the refresh animation after a 1000 ms delay.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh(1000);
    }

}
