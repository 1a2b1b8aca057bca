/*
 * Sends a bind request for the stored user id and the code, after checking connectivity and then
 * the code's format. The outcome goes to BindCodeResultCallback. Both early exits dismiss the
 * loading indicator that the submit listener showed.
 */
package com.telbenex.zcomic.tab.user.bindcode;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

public class BindCodePresenter extends BasePresenter<BindCodeActivity> {
    /**
     * Package-visible so the result callback can record the bound code through it.
     */
    UserPrefs userPrefs = new UserPrefs();
    private HistoryManager configManager = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private ApiUrls apiUrls = new ApiUrls();
    private ComicApi inviteApi = new ComicApi();
    private ValidatorUtils validatorUtils = new ValidatorUtils();

    /**
     * No network is checked before a malformed code, and only a code passing
     * ValidatorUtils.checkInviteCode reaches the API.
     */
    public void bindCode(String code) {
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("\u7f51\u7edc\u65ad\u6389\u5566\u30fe(>\u0414<;)))).....");
            getView().dissmissLoading();
        } else if (!ValidatorUtils.checkInviteCode(code)) {
            getView().showToast(getView().getResources().getString(R.string.error_code_bind));
            getView().dissmissLoading();
        } else {
            this.inviteApi.bindCode(this.userPrefs.getUserId(), code, new BindCodeResultCallback(this, code));
        }
    }
}
