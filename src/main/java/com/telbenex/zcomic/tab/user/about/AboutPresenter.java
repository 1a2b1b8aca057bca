/*
 * Presenter for the about screen. It adds no methods to BasePresenter and only creates helper
 * objects on construction, including an API client, a validator, a settings store and the shared
 * HistoryManager instance.
 */
package com.telbenex.zcomic.tab.user.about;

import app.mvp.BasePresenter;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

public class AboutPresenter extends BasePresenter<AboutActivity> {
    private ComicApi listApi = new ComicApi();
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    private HistoryManager configManager = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs settingsStore = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();
}
