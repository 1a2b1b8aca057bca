/*
 * Presenter for the balance screen: it requests the current user's balance through ComicApi,
 * passing a MoneyValueCallback that caches the result in userInfo and pushes it to the view.
 */
package com.telbenex.zcomic.tab.user.money;

import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

import app.mvp.BasePresenter;

public class MoneyPresenter extends BasePresenter<MoneyActivity> {
    private ComicApi moneyRequest = new ComicApi();
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    private ParamKeys paramKeys = new ParamKeys();
    //用户信息
    UserPrefs userInfo = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

    public void getMoney() {
        moneyRequest.getUserMonay(userInfo.getUserId(), new MoneyValueCallback(this));
    }

    public void setMoneyValues() {
        getMoney();
    }

}
