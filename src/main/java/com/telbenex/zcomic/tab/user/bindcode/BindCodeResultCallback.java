/*
 * Handles the bind request's outcome for one code. On failure it opens a popup anchored on the
 * submit button whose action retries the same code. On plain success it toasts, saves the code in
 * user prefs, posts a BindCodeEvent and finishes the screen. finish hides the loading indicator;
 * the data-carrying success overloads and emptyDatas do nothing.
 */
package com.telbenex.zcomic.tab.user.bindcode;

import app.manager.AppManager;
import app.net.ApiClient;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.base.BindCodeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class BindCodeResultCallback implements ApiClient.DataCallback {
    final BindCodePresenter presenter;
    /**
     * Kept so a retry resends exactly the code that failed.
     */
    final String code;

    BindCodeResultCallback(BindCodePresenter bindCodePresenter, String inviteCode) {
        presenter = bindCodePresenter;
        code = inviteCode;
    }

    @Override
    public void emptyDatas() {

    }

    @Override
    public void success(Object data) {

    }

    @Override
    public void fail() {
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new BindCodeRetryCallback(this));
    }

    @Override
    public void success() {
        // 绑定邀请码成功
        presenter.getView().showToast(presenter.getView().getResources().getString(R.string.success_code_bind));
        presenter.userPrefs.setFirendInvitecodeId(code);


        BindCodeEvent bindCodeEvent = new BindCodeEvent();
        EventBus.getDefault().post(bindCodeEvent);

        AppManager.getAppManager().finishActivity(presenter.getView());
    }

    @Override
    public void success(List dataList) {

    }

    @Override
    public void finish() {
        presenter.getView().dissmissLoading();
    }
}
