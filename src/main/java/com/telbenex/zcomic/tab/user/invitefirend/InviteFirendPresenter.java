/*
 * Serves the invite screen from user prefs. It reads the login state and the user's invite code,
 * and it opens the share popup anchored on a given view.
 */
package com.telbenex.zcomic.tab.user.invitefirend;

import android.view.View;

import app.mvp.BasePresenter;

import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.SharePopHelper;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

public class InviteFirendPresenter extends BasePresenter<InviteFirendActivity> {
    private ComicApi inviteApi = new ComicApi();
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    private HistoryManager configManager = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs userPrefs = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();
    private SharePopHelper sharePopHelper = new SharePopHelper();

    public String getInviteCode() {
        return this.userPrefs.getUserInviteCode();
    }

    public boolean isLogin() {
        return this.userPrefs.getIsLoginStatus();
    }

    public void share(View view) {
        // Clears the stored share comic id first, so the popup is shown with an empty id rather
        // than one left by an earlier share.
        this.userPrefs.setShareComicId("");
        sharePopHelper.showSharePop(view, getView());
    }
}
