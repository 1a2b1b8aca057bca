/*
 * Presenter for the record screen that requests one page of a given type for the stored user id,
 * with a MoneyRecordCallback tied to that page and type.
 */
package com.telbenex.zcomic.tab.user.moneyrecord;

import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;

public class MoneyRecordPresenter extends BasePresenter<MoneyRecordActivity> {
    private ComicApi moneyRequest = new ComicApi();
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs userInfo = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

    public void getMoneyRecord(int page, String type) {
        // With no connection it shows a toast and stops every indicator itself, because no request
        // is made and so no callback's finish will run.
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().stopLoadMore();
            getView().stopRefresh();
            getView().dissmissLoading();
            return;
        }
        moneyRequest.money(userInfo.getUserId(), page, type, new MoneyRecordCallback(this, page, type));
    }

}
