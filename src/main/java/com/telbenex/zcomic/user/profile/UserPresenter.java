/*
 * Sits between UserFragment and stored session data: it reads login, nickname, password, sex and
 * read mode from UserPrefs, sends balance and sex requests through ComicApi, and clears the
 * session on logout.
 */
package com.telbenex.zcomic.user.profile;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.model.base.LoginStatusEvent;

public class UserPresenter extends BasePresenter<UserFragment> {
    private ComicApi userRepository = new ComicApi();
    /**
     * Package-visible so MoneyLoadCallback can store the fetched balance in it.
     */
    UserPrefs session = new UserPrefs();
    private PopupHelper payPop = new PopupHelper();

    public void getMoney() {
        userRepository.getUserMonay(session.getUserId(), new MoneyLoadCallback(this));
    }

    public String getNickname() {
        return session.getUserNickname();
    }

    /**
     * Clears id, sex and nickname and drops the login flag before repainting, so
     * setLoginStatusStyle sees the logged-out state; then posts a LoginStatusEvent for
     * subscribers.
     */
    public void setExit() {
        session.setUserId("");
        session.setUserSex("");
        session.setUserNickname("");
        session.setIsLoginStatus(false);
        getView().setLoginStatusStyle();
        LoginStatusEvent event = new LoginStatusEvent();
        EventBus.getDefault().post(event);
    }

    public boolean isLogin() {
        return session.getIsLoginStatus();
    }

    public boolean isSetPwd() {
        return !TextUtils.isEmpty(session.getUserPwd());
    }

    /**
     * Maps the stored code: "0" gives 男生, "1" gives 女生, and any other string gives 保密.
     */
    public String getSex() {
        if (session.getUserSex().equals("0"))
            return "男生";
        else if (session.getUserSex().equals("1"))
            return "女生";
        return "保密";
    }

    public int getReadModel() {
        return session.getReadModel();
    }

    /**
     * Offline, it shows a toast and hides the loading indicator the caller showed, leaving the
     * session unchanged; online, it stores the value before sending it.
     */
    public void setSex(String sex){
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;
        }
        session.setUserSex(sex);
        userRepository.updateSex(session.getUserSex(), session.getUserId(), new SexUpdateCallback(this,sex));
    }

    public void setReadModel(int model) {
        session.setReadModel(model);
    }

}
