/*
 * Receives the Tencent SDK's login result through IUiListener. When the response holds data, it
 * forwards the openid to the presenter's login3 with type 1. Null or empty responses and SDK
 * errors are only logged, and cancelling does nothing.
 */
package com.telbenex.zcomic.login.login;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger;

class QqLoginListener implements IUiListener {

    final LoginPresenter presenter;

    QqLoginListener(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public void onComplete(Object response) {
        if (response == null) {
            Logger.error("返回为空", "登录失败");
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        // After the null check above, an object with zero keys is the other empty case that stops
        // before any login request.
        if (jsonResponse != null && jsonResponse.length() == 0) {
            Logger.error("返回为空", "登录失败");
            return;
        }
        Logger.info("登录成功");

        try {
            // A missing openid key makes getString throw; the exception is caught and printed, so
            // no login request is sent.
            presenter.login3(1, jsonResponse.getString("openid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError error) {
        Logger.error("登录失败：" + error.errorMessage + "     " + error.errorDetail);
    }

    @Override
    public void onCancel() {
    }
}
