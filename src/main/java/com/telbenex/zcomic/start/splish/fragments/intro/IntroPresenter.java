/*
 * Presenter paired with IntroFragment that only holds helpers. It creates a ComicApi, validator,
 * parameter keys, user preferences and URL holder for each presenter, and takes the shared
 * HistoryManager instance. It has no methods of its own.
 */
package com.telbenex.zcomic.start.splish.fragments.intro;

import app.mvp.BasePresenter;

import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

public class IntroPresenter extends BasePresenter<IntroFragment>{
    private ComicApi networkModel = new ComicApi();;
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    private HistoryManager dataManager = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs userSettings = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

}
