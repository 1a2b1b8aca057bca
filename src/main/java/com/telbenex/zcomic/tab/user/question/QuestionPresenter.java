/*
 * Validates the question typed on QuestionActivity and sends it with the stored user id. Each
 * early exit shows a message and dismisses the loading indicator that the caller showed before
 * calling submitQuestion, so callers must show loading first. Otherwise the request's outcome goes
 * to a new QuestionSubmitCallback.
 */
package com.telbenex.zcomic.tab.user.question;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

public class QuestionPresenter extends BasePresenter<QuestionActivity>  {

    private ComicApi userApi = new ComicApi();
    private ValidatorUtils validator = new ValidatorUtils();
    private HistoryManager appState = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs userPrefs = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

    public void submitQuestion() {
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;
        }
        // The checks run in order (network, content, emoji) and only the first failure is
        // reported; the content is read fresh from the text field for each check and again for the
        // request.
        if(!ValidatorUtils.checkQuestionContent(getView().getQuestionContent())){
            getView().showToast(getView().getResources().getString(R.string.question_empty_toast));
            getView().dissmissLoading();
            return;
        }
        if(ValidatorUtils.checkStrContainEmoji(getView().getQuestionContent())){
            getView().showToast("请输入正确内容");
            getView().dissmissLoading();
            return;
        }

        userApi.questionSubmit(userPrefs.getUserId(), getView().getQuestionContent(), new QuestionSubmitCallback(this));
    }
}
