/*
 * Handles the reply to the set-password request. On success it shows a toast, stores the password
 * hash in user preferences and closes the screen. On failure it opens a popup whose action retries
 * through SetPwdPayCallback. finish dismisses the loading indicator. Each handler returns early if
 * the presenter no longer has a view.
 */
package com.telbenex.zcomic.tab.user.setpwd;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.PopupHelper;

import app.manager.AppManager;
import app.net.ApiClient;
import util.text.Md5Util;

import java.util.List;

class SetPwdRequestCallback implements ApiClient.DataCallback {
    final SetPwdPresenter presenter;

    SetPwdRequestCallback(SetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(List result) {

    }

    @Override
    public void success(Object result) {

    }

    @Override
    public void success() {
        // The screen may already be gone when the reply arrives.
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showToast(presenter.getView().getResources().getString(R.string.set_success));
        // records that a password is set (the tab's password row then offers change instead of set)
        presenter.userStore.setUserPwd(Md5Util.getMD5ofStr(presenter.getView().getPwd()));
        // Closing goes through the activity manager, as the back button does.
        AppManager.getAppManager().finishActivity(presenter.getView());
    }

    @Override
    public void emptyDatas() {

    }

    @Override
    public void fail() {
        if (presenter.getView() == null) {
            return;
        }
        // The retry popup is anchored to the submit view.
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new SetPwdPayCallback(this));
    }

    @Override
    public void finish() {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().dissmissLoading();
    }
}
