/*
 * Checks the network and the passwords from RestPwdActivity, then sends the user id with MD5
 * digests of the old and new passwords. Each early exit shows a message and dismisses the loading
 * indicator that the caller already showed. The request's outcome goes to a
 * ResetPwdResultCallback.
 */
package com.telbenex.zcomic.tab.user.resetpwd;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import util.text.Md5Util;

import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

public class ResetPwdPresenter extends BasePresenter<RestPwdActivity> {

    private ComicApi userApi = new ComicApi();
    private ValidatorUtils validator = new ValidatorUtils();
    private HistoryManager appState = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs userPrefs = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

    public void resetPwd() {
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;
        }

        // Read once into locals, so the values that are checked are also the ones hashed and sent.
        String oldPwd = getView().getOldPwd();
        // The repeat field is not read here; matching it is enforced only through submitEnabled in
        // SubmitClickListener.
        String newPwd = getView().getNewPwd();


        if(!ValidatorUtils.checkPwdEmpty(oldPwd)){
            getView().showToast("原密码格式不正确");
            getView().dissmissLoading();
            return;
        }

        if(!ValidatorUtils.checkPwd(newPwd)){
            getView().showToast("新密码格式不正确");
            getView().dissmissLoading();
            return;
        }

        // The passwords go out as MD5 digests, not as typed.
        userApi.resetPwd(userPrefs.getUserId(), Md5Util.getMD5ofStr(oldPwd), Md5Util.getMD5ofStr(newPwd), new ResetPwdResultCallback(this));
    }
}
