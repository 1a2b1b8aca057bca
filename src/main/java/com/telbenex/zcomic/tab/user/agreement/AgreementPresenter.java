/*
 * Presenter for the agreement screen that fetches the agreement through ComicApi, routing results
 * to AgreementCallback.
 */
package com.telbenex.zcomic.tab.user.agreement;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

public class AgreementPresenter extends BasePresenter<AgreementActivity> {
    private ComicApi api = new ComicApi();
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    private HistoryManager configManager = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs settingsStore = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

    public void getAgreement() {
        // When offline, a toast shows and the loading indicator shown by the activity is dismissed
        // here, because no callback will run to do it.
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;
        }
        api.agreement(new AgreementCallback(this));
    }
}
