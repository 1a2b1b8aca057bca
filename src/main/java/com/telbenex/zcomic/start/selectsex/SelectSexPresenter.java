/*
 * Presenter for the sex selection screen. setUserSex passes the label straight to UserPrefs: the
 * activity sends "男生" or "女生", and the skip listener sends "保密".
 */
package com.telbenex.zcomic.start.selectsex;

import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;
import app.mvp.BasePresenter;

public class SelectSexPresenter extends BasePresenter<SelectSexActivity> {
    private ComicApi networkModel = new ComicApi();;
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    /**
     * Taken from HistoryManager.getInstance rather than created per presenter like the other
     * helpers.
     */
    private HistoryManager dataManager = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs userSettings = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

    public void setUserSex(String sex){
        userSettings.setUserSex(sex);
    }
}
