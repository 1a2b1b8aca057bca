/*
 * Handles the result of the password reset request. On success it shows a message and closes the
 * screen; on failure it opens a popup anchored on the submit view whose retry goes through
 * ResetPwdRetryCallback. finish dismisses loading, and the list, object and empty-data callbacks
 * do nothing.
 */
package com.telbenex.zcomic.tab.user.resetpwd;

import app.manager.AppManager;
import app.net.ApiClient;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.PopupHelper;

import java.util.List;

class ResetPwdResultCallback implements ApiClient.DataCallback {
    /**
     * Package-visible so ResetPwdRetryCallback can reach the presenter for a retry.
     */
    final ResetPwdPresenter presenter;

    ResetPwdResultCallback( ResetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success() {
        presenter.getView().showToast(presenter.getView().getResources().getString(R.string.reset_pwd_success));
        AppManager.getAppManager().finishActivity(presenter.getView());
    }

    @Override
    public void finish() {
        presenter.getView().dissmissLoading();
    }

    @Override
    public void success(List list) {
    }

    @Override
    public void success(Object object) {
    }

    @Override
    public void fail() {
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new ResetPwdRetryCallback(this));
    }

    @Override
    public void emptyDatas() {
    }
}
