/*
 * Handles the reply to the bind-phone request. finish() hides the loading indicator. A successful
 * UserInfo reply fills the shared UserPrefs session, announces the login and moves on to password
 * setup, and a failure offers a popup whose retry repeats the same request. It keeps the key,
 * type, nick and avatar so that the retry can resend them unchanged.
 */
package com.telbenex.zcomic.login.bindphone;

import android.text.TextUtils;

import app.manager.AppManager;
import app.net.ApiClient;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.UserInfo;
import com.telbenex.zcomic.model.base.LoginStatusEvent;
import com.telbenex.zcomic.login.login.LoginActivity;
import com.telbenex.zcomic.tab.user.setpwd.SetPwdActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class BindPhoneBindCallback implements ApiClient.DataCallback<UserInfo> {

    final BindPhonePresenter presenter;
    /**
     * Kept so BindPhoneBindRetry can call bindPhone again with the same arguments.
     */
    final String key, type, nick, avatar;

    BindPhoneBindCallback(BindPhonePresenter presenter, String key, String type, String nick, String avatar) {
        this.presenter = presenter;
        this.key = key;
        this.type = type;
        this.nick = nick;
        this.avatar = avatar;
    }


    @Override
    public void finish() {
        // The view can be gone once the activity has closed, so it is checked before the loading
        // indicator is dismissed.
        if (null == presenter.getView()) return;
        presenter.getView().dissmissLoading();
    }

    @Override
    public void success(UserInfo data) {
        // A null UserInfo leaves the session untouched and the user stays on this screen.
        if (null == presenter.getView() || null == data) return;
        presenter.getView().showToast(presenter.getView().getResources().getString(R.string.str_toast_bind_phone_success));
        presenter.userSession.setUserId(data.getId());
        // An empty or null sex from the server is stored as a fixed default label instead.
        presenter.userSession.setUserSex(TextUtils.isEmpty(data.getSex()) ? "保密" : data.getSex());
        presenter.userSession.setUserNickname(data.getNick());
        presenter.userSession.setIsLoginStatus(true);
        presenter.userSession.setUserPwd(data.getPassword());
        presenter.userSession.setFirendInvitecodeId(data.getRecommendId());
        presenter.userSession.setUserInviteCode(data.getInviteCode());

        // The session is written before LoginStatusEvent is posted, so a subscriber that reads UserPrefs
        // on the event sees the new user.
        LoginStatusEvent loginStatusEvent = new LoginStatusEvent();
        EventBus.getDefault().post(loginStatusEvent);
        // After the login is announced, password setup opens and both the login screen and this
        // screen are closed.
        SetPwdActivity.intoActivity(presenter.getView());
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        AppManager.getAppManager().finishActivity(presenter.getView());
    }

    @Override
    public void success() {

    }

    @Override
    public void success(List<UserInfo> datas) {

    }

    @Override
    public void fail() {
        // Shows a retry popup anchored on the SMS button; the retry shows loading again and
        // resends with the stored values.
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new BindPhoneBindRetry(this));
    }


    @Override
    public void emptyDatas() {

    }
}
