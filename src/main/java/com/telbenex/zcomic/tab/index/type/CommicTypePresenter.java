/*
 * Presenter for the comic type screen: loads the type list through ComicApi, with results handled
 * by CommicTypeCallback, and opens a comic list for a chosen type. The network check returns
 * early, before any request is made.
 */
package com.telbenex.zcomic.tab.index.type;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;
import com.telbenex.zcomic.tab.index.list.CommicListActivity;

public class CommicTypePresenter extends BasePresenter<CommicTypeActivity> {
    private ComicApi api = new ComicApi();
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    private HistoryManager historyManager = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs userPrefs = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

    public void getCommicTypeList() {
        // When offline, a toast shows and the refresh is stopped so the pull-to-refresh indicator
        // does not keep spinning; no request is made.
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().stopRefresh();
            return;
        }
        api.getCommicTypeList(new CommicTypeCallback(this));
    }

    public void gotoCommicList(String name, String id) {
        // The type name and id come from the tapped row; the remaining two arguments are the same
        // for every type.
        CommicListActivity.intoActivity(getView(), name, true, id, 0);
    }
}
