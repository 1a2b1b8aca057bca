/*
 * Receives the outcome of a registration request made through RegisterPresenter. It keeps the
 * phone, code and both passwords the request was made with, so a failure can offer a retry that
 * resends the same values. On success the returned user is copied into the presenter's userInfo
 * and a login event is posted. The login and register screens are then closed.
 */
package com.telbenex.zcomic.login.register;

import android.text.TextUtils;

import app.manager.AppManager;
import app.net.ApiClient;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.UserInfo;
import com.telbenex.zcomic.model.base.LoginStatusEvent;
import com.telbenex.zcomic.login.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class RegisterRequestCallback implements ApiClient.DataCallback<UserInfo> {

    final RegisterPresenter presenter;
    final String phone;
    final String code;
    final String pwd;
    final String rePwd;

    RegisterRequestCallback(RegisterPresenter presenter, String phone, String code, String pwd, String rePwd) {
        this.presenter = presenter;
        this.phone = phone;
        this.code = code;
        this.pwd = pwd;
        this.rePwd = rePwd;
    }


    @Override
    public void emptyDatas() {

    }

    @Override
    public void finish() {
        // Dismisses the loading indicator that VerifyCompleteListener or RegisterRetryCallback
        // showed before calling register.
        presenter.getView().dissmissLoading();
    }

    @Override
    public void success() {

    }

    @Override
    public void fail() {
        // Handing this callback to RegisterRetryCallback lets the popup's action repeat register
        // with the captured arguments.
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new RegisterRetryCallback(this));
    }

    @Override
    public void success(UserInfo userInfo) {
        presenter.userInfo.setUserId(userInfo.getId());
        // A null or empty sex from the server is replaced with a fixed placeholder label.
        presenter.userInfo.setUserSex(TextUtils.isEmpty(userInfo.getSex()) ? "保密" : userInfo.getSex());
        presenter.userInfo.setUserNickname(userInfo.getNick());
        presenter.userInfo.setIsLoginStatus(true);
        presenter.userInfo.setUserPwd(userInfo.getPassword());

        presenter.userInfo.setFirendInvitecodeId(userInfo.getRecommendId());
        presenter.userInfo.setUserInviteCode(userInfo.getInviteCode());

        // Posted on the default EventBus so any subscriber can react to the changed login state.
        LoginStatusEvent loginStatusEvent = new LoginStatusEvent();
        EventBus.getDefault().post(loginStatusEvent);

        AppManager.getAppManager().finishActivity(LoginActivity.class);
        AppManager.getAppManager().finishActivity(presenter.getView());
        presenter.getView().showToast(presenter.getView().getResources().getString(R.string.register_success));
    }

    @Override
    public void success(List<UserInfo> datas) {

    }
}
