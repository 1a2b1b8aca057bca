/*
 * Connects the search screen to its data sources: search history is read from and written to a
 * local history store, and hot searches and result pages are fetched through the comic API. Every
 * change to the history ends with loadSearchHistory, which pushes the latest list to the view.
 * Network requests first check connectivity, and they report results through callback objects that
 * hold a reference back to this presenter.
 */
package com.telbenex.zcomic.tab.index.search;

import android.text.TextUtils;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;
import com.telbenex.zcomic.model.entity.greendao.SearchHistoryEntity;

import java.util.List;

import app.net.NetworkUtils;
import app.mvp.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchActivity> {

    private ComicApi comicApi = new ComicApi();
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    private HistoryManager searchHistoryDb = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs userPrefs = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();
    public void addSearchHistory(String name) {
        searchHistoryDb.addSearchHistory(name);
        loadSearchHistory();
    }

    public void deleteSearchHistory() {
        searchHistoryDb.deleteAllSearchHistory();
        loadSearchHistory();
    }

    /**
     * Stops before any request when offline or when the query is empty, and in both cases stops
     * the refresh, load-more and loading indicators so the screen does not stay busy.
     */
    public void getCommicList(final String tag, final String searchContent, final int page, final String sort, final int type) {
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().stopLoadMore();
            getView().stopRefresh();
            getView().dissmissLoading();
            return;
        }
        if (TextUtils.isEmpty(searchContent)) {
            getView().showToast(getView().getResources().getString(R.string.str_toast_search_empty));
            getView().stopLoadMore();
            getView().stopRefresh();
            getView().dissmissLoading();
            return;
        }
        // Writes the query back into the edit box, so a tapped tag or history entry appears as the
        // current search text.
        getView().setSearchContent(searchContent);

        comicApi.getCommicList(tag, searchContent, page, sort, type, new CommicListCallback(this, page, tag, searchContent, sort, type));
    }

    public void hotSearch() {
        //网络不可用
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;
        }
        comicApi.hotSearch(new HotSearchCallback(this));
    }

    public void loadSearchHistory() {
        List<SearchHistoryEntity> data = searchHistoryDb.getSearchHistory();
        // A null history and an empty history both hide the history title, the clear button and
        // the list.
        if (data != null && data.size() > 0) {
            getView().showHistory();
            getView().setHistoryData(data);
        } else {
            getView().hideHistory();
        }
    }

}
