/*
 * Requests one page of invite records for the stored user id, reporting to an InviteRecordCallback
 * that holds that page number. When offline it shows a top toast and stops the spinners and
 * loading itself.
 */
package com.telbenex.zcomic.tab.user.invitefirendrecord;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;

import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

public class InviteRecordPresenter extends BasePresenter<InviteFirendRecordActivity> {
    private UserPrefs userPrefs = new UserPrefs();
    private ParamKeys paramKeys = new ParamKeys();
    private ApiUrls apiUrls = new ApiUrls();
    private ComicApi inviteApi = new ComicApi();
    private ValidatorUtils validatorUtils = new ValidatorUtils();

    public void getInviteRecord(int page) {
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("\u7f51\u7edc\u65ad\u6389\u5566\u30fe(>\u0414<;)))).....");
            // The page was not requested, so the next pull asks for it again.
            getView().page = page - 1;
            // All three are stopped here because no request was sent, so no callback runs finish.
            getView().stopLoadMore();
            getView().stopRefresh();
            getView().dissmissLoading();
            return;
        }
        // The callback keeps the page number, so a retry asks for this same page.
        this.inviteApi.inviteRecord(this.userPrefs.getUserId(), page, new InviteRecordCallback(this, page));
    }
}
