/*
 * Handles the account-login reply. On success it copies the returned user's id, sex, nickname,
 * password, recommender id and invite code into the presenter's user store. It then marks the user
 * as logged in, posts a LoginStatusEvent on the default EventBus and closes the login screen.
 * Failure opens a retry popup, finish hides loading, and the list and empty callbacks are ignored.
 */
package com.telbenex.zcomic.login.login;

import android.text.TextUtils;

import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.UserInfo;
import com.telbenex.zcomic.model.base.LoginStatusEvent;

import org.greenrobot.eventbus.EventBus;

import app.manager.AppManager;
import app.net.ApiClient;

import java.util.List;

class LoginCallback implements ApiClient.DataCallback<UserInfo> {
    final LoginPresenter presenter;

    LoginCallback(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public void success() {
    }

    @Override
    public void success(UserInfo userInfo) {
        presenter.userStore.setUserId(userInfo.getId());
        // An empty or null sex is stored as the placeholder 保密 instead of being left blank.
        presenter.userStore.setUserSex(TextUtils.isEmpty(userInfo.getSex()) ? "保密" : userInfo.getSex());
        presenter.userStore.setUserNickname(userInfo.getNick());
        presenter.userStore.setIsLoginStatus(true);
        presenter.userStore.setUserPwd(userInfo.getPassword());
        presenter.userStore.setFirendInvitecodeId(userInfo.getRecommendId());
        presenter.userStore.setUserInviteCode(userInfo.getInviteCode());
        LoginStatusEvent loginStatusEvent = new LoginStatusEvent();
        // The event is posted only after every store write, so subscribers see the new login
        // state.
        EventBus.getDefault().post(loginStatusEvent);
        AppManager.getAppManager().finishActivity(presenter.getView());
    }

    @Override
    public void success(List<UserInfo> list) {
    }

    @Override
    public void emptyDatas() {
    }

    @Override
    public void fail() {
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new LoginRetryCallback(LoginCallback.this));
    }

    @Override
    public void finish() {
        presenter.getView().dissmissLoading();
    }
}
