/*
 * Handles the server reply to a sex update sent by UserPresenter.setSex and keeps the chosen value
 * so it can be resent. On failure it opens the pay popup, whose callback retries with that same
 * value; when the request finishes it hides the loading indicator. Both steps return early when
 * getView() is null, since they need the fragment's views and activity.
 */
package com.telbenex.zcomic.user.profile;

import java.util.List;

import app.net.ApiClient;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.UserInfo;

class SexUpdateCallback implements ApiClient.DataCallback<UserInfo> {
    final UserPresenter presenter;
    final String sex;

    SexUpdateCallback(UserPresenter presenter, String sex){
        this.presenter = presenter;
        this.sex = sex;
    }

    @Override
    public void emptyDatas() {

    }

    @Override
    public void success(List<UserInfo> list) {

    }

    @Override
    public void success() {

    }

    @Override
    public void success(UserInfo obj) {

    }

    @Override
    public void fail() {
        if (presenter.getView() == null) return;
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView().getActivity(), new PayPopCallbackListener(this));
    }

    @Override
    public void finish() {
        if (presenter.getView() == null) return;
        presenter.getView().dissmissLoading();
    }
}
