/*
 * Presenter for the start page that moves the user from the intro pager to sex selection.
 * gotoNextActivity starts SelectSexActivity from the fragment's host activity and then finishes
 * that host through AppManager.
 */
package com.telbenex.zcomic.start.splish.fragments.start;

import app.manager.AppManager;
import app.mvp.BasePresenter;

import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;
import com.telbenex.zcomic.start.selectsex.SelectSexActivity;

public class StartPresenter extends BasePresenter<StartFragment>{
    private ComicApi networkModel = new ComicApi();;
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    private HistoryManager dataManager = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs userSettings = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();
    public void gotoNextActivity(){
        // Needs getView() and its getActivity() to be non-null, so it must run while the fragment
        // is attached.
        SelectSexActivity.intoActivity(getView().getActivity());
        // Finishes the whole host activity, not just this fragment.
        AppManager.getAppManager().finishActivity(getView().getActivity());
    }
}
