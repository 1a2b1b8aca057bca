/*
 * Presenter for a comic detail screen that turns view actions into remote requests, local
 * preference reads and writes, and popups. Each remote call first checks connectivity and then
 * hands the shared ComicApi a callback object built from this presenter plus the request's
 * arguments, so results come back through those callbacks rather than return values. Login state,
 * user id, coin balance, read mode and a per-user daily rewarded-video counter are all read from
 * one UserPrefs instance. The video counter is stored as a small JSON string that
 * getVideoLookCount reads and recordVideoLook rewrites.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.text.TextUtils;
import android.view.View;

import com.kuaiyou.loader.AdViewVideoManager;
import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import util.date.DateUtil;
import app.util.ToastUtil;
import com.telbenex.zcomic.adapter.ValidatorUtils;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.adapter.SharePopHelper;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.model.entity.greendao.HistoryEntity;
import com.telbenex.zcomic.tab.index.page.ReadActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound to CommicDetailActivity, which getView returns and which supplies the popup anchor,
 * loading dismissal and toast methods used below.
 */
public class CommicDetailPresenter extends BasePresenter<CommicDetailActivity> {
    /**
     * Shared by every remote request; callbacks receive this presenter so they can reach the view
     * and these helpers afterwards.
     */
    ComicApi commicModel = new ComicApi();
    private ValidatorUtils checkModel = new ValidatorUtils();
    HistoryManager historyManager = HistoryManager.getInstance();
    private ParamKeys paramsModel = new ParamKeys();
    /**
     * Single source for user id, login flag, money, read mode, share id and video counts; every
     * method below reads through this instance.
     */
    UserPrefs userPrefs = new UserPrefs();
    private ApiUrls urlModel = new ApiUrls();
    private SharePopHelper shareModel = new SharePopHelper();
    private PopupHelper popModel = new PopupHelper();

    /**
     * The boolean is stored as an int flag: true becomes 1 and false becomes 0.
     */
    public void setReadModel(boolean check) {
        userPrefs.setReadModel(check == true ? 1 : 0);
    }

    public int getReadModel() {
        return userPrefs.getReadModel();
    }

    /**
     * The invite popup is anchored on the view's popup view and given the activity itself.
     */
    public void showInvitePop() {
        popModel.showInvitePop(getView().getPopView(), getView());
    }


    /**
     * 获取漫画详情
     */
    public void getCommicDetail(final String commicId) {
        // When offline, the screen shows a toast and falls back to showIndex instead of waiting
        // for a response that will never come.
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().showIndex();
            return;

        }
        // The comic id is passed into the callback as well, so the response handler knows which
        // comic it belongs to.
        commicModel.getCommicDetail(commicId, userPrefs.getUserId(), "getCommicDetail", new DetailLoadCallback(this, commicId));
    }

    /**
     * 猜你喜欢数据加载
     */
    public void getLike(final String commicId) {
        // Offline is ignored silently here, unlike the detail request, so the recommendations
        // simply stay empty.
        if (!NetworkUtils.isConnect()) {
            return;

        }
        commicModel.getLike(commicId, new LikeLoadCallback(this));

    }

    /**
     * 跳转到阅读界面
     *
     * @param comicSectionSize        章节总数
     * @param comicSectionPage        目前可阅读页上线
     * @param comicImg                不传给阅读界面
     * @param comicName               用于存pop
     * @param comicLastItemSectionIds key：itemID value：itemSectionID
     */
    public void gotoCommicRead(String commicId,
                               int comicSectionSize,
                               int comicSectionPage,
                               String comicAuthor,
                               String comicImg,
                               String comicName,
                               String comicLastItemSectionId,
                               String comicLastItemSectionIds) {
        // comicImg is accepted but not forwarded; only the remaining arguments reach ReadActivity.
        ReadActivity.intoActivity(getView(), commicId, comicSectionSize, comicSectionPage, comicAuthor, comicName, comicLastItemSectionId, comicLastItemSectionIds);
    }


    public boolean isLogin() {
        return userPrefs.getIsLoginStatus();
    }

    /**
     * 更新收藏状态
     */
    public void collection(final String commicId,
                           final String comicImg,
                           final int sectionSize,
                           final String comicAppName,
                           final int comicSectionPage,
                           final boolean collectionStatus) {

        // Login is checked before connectivity, so a logged-out offline user sees the login popup,
        // not the network toast; both early exits dismiss the loading indicator the caller showed.
        if (!isLogin()) {
            getView().showLoginPop();
            getView().dissmissLoading();
            return;

        }
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;

        }
        // The requested status and the comic's display fields ride along in the callback, which
        // needs them once the server answers.
        commicModel.collection(commicId, userPrefs.getUserId(), new CollectCallback(this, collectionStatus, commicId, comicImg, sectionSize, comicAppName, comicSectionPage));
    }


    public void share(View view, String commicId) {
        // The comic id is saved to preferences before the popup opens, so whatever handles the
        // share choice can read it back.
        userPrefs.setShareComicId(commicId);
        shareModel.showSharePop(view, getView());
    }

    public int getMoney() {

        // An empty or null stored balance counts as 0; otherwise the stored text is parsed, so
        // "25" returns 25.
        if (TextUtils.isEmpty(userPrefs.getMoney())) {
            return 0;
        }
        return Integer.parseInt(userPrefs.getMoney());
    }

    public void getMoneyLoad() {
        if (!NetworkUtils.isConnect()) {
            return;
        }
        commicModel.getUserMonay(userPrefs.getUserId(), new MoneyLoadCallback(this));
    }

    /**
     * 支付操作 更新本地购买状态
     *
     * @param comicAuthor        作者
     * @param commicId           　漫画ID
     * @param sectionSize        章节总数
     * @param comicSectionPage   开放阅读页码
     * @param comicItemSectionId 单个章节ID
     */
    public void payMoney(final String comicAuthor,
                         final String commicId,
                         final String comicImg,
                         final int sectionSize,
                         final String comicAppName,
                         final String comicSectionId,
                         final int comicSectionPage,
                         final String comicItemSectionId,
                         final int comicItemPosition,
                         final int position) {
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;

        }
        // All ten arguments are captured by BuyCallback so the local purchase state can be updated
        // for the right section and list positions after the purchase call returns.
        commicModel.buyComic(commicId, userPrefs.getUserId(), comicSectionId, new BuyCallback(this, comicAuthor, commicId, comicImg, sectionSize, comicAppName, comicSectionId, comicSectionPage, comicItemSectionId, comicItemPosition, position));

    }

    /**
     * 根据漫画id获取每个章节的观看是否完成状态
     */
    public List<HistoryEntity> getHistoryListByComidId(String commicId) {

        // The login state is passed as 1 or 0 so the history query is scoped by it.
        return historyManager.getHistoryListByComicId(commicId, isLogin() ? 1 : 0);
    }

    /**
     * 更新漫画状态
     */
    public void updateComicStatus(String commicId) {
        historyManager.updataComicStatus(commicId);
    }


    /**
     * 激励视频
     */
    AdViewVideoManager adManager;

    public void showVideo(final String comicAuthor,
                          final String commicId,
                          final String comicImg,
                          final int sectionSize,
                          final String comicAppName,
                          final String comicSectionId,
                          final int comicSectionPage,
                          final String comicItemSectionId,
                          final int comicItemPosition,
                          final int position) {

        // The view is handed to the video manager's constructor, so nothing is created once the
        // screen is detached.
        if (getView() == null) {
            return;
        }

        // The limit counts only today's views; the value comes from getVideoLookCount, which
        // returns 0 for another day's record.
        if (getVideoLookCount() >= 10000) {
            ToastUtil.toastShow("今天的视频看完啦，明天再来吧~");
            return;

        }

        // Each call builds a new manager and replaces the stored one; the listener gets this
        // presenter.
        adManager = new AdViewVideoManager(getView(), "YOUR_ADVIEW_APP_ID", "YOUR_ADVIEW_VIDEO_POS_ID", new VideoAdListener(this), false);
        adManager.setVideoOrientation(1);

    }


    private int getVideoLookCount() {

        // The key is "video" followed by the user id, so each user has a separate counter.
        String videoJson = userPrefs.getVideoLookCount("video" + userPrefs.getUserId());

        if (TextUtils.isEmpty(videoJson)) {
            return 0;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(videoJson);
                String date = jsonObject.getString("date");
                String currentDateStr = DateUtil.getCurrentTime("yyyy-MM-dd");

                // A record from an earlier day is treated as zero views today, which is how the
                // daily limit resets without any cleanup.
                if (currentDateStr.equals(date)) {
                    return jsonObject.getInt("count");
                } else {
                    return 0;
                }

            } catch (JSONException e) {
                // Unparseable stored JSON also reads as 0 views.
                return 0;
            }
        }


    }

    /**
     * Shares the per-user key and date format with getVideoLookCount so both agree on what "today"
     * means.
     */
    void recordVideoLook() {
        String videoJson = userPrefs.getVideoLookCount("video" + userPrefs.getUserId());
        String currentDateStr = DateUtil.getCurrentTime("yyyy-MM-dd");

        // With no stored record, a fresh one is written with today's date and a count of 1.
        if (TextUtils.isEmpty(videoJson)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("date", currentDateStr);
                jsonObject.put("count", 1);
                userPrefs.setVideoLookCount("video" + userPrefs.getUserId(), jsonObject.toString());
            } catch (JSONException e) {

            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(videoJson);
                String date = jsonObject.getString("date");
                // Same day: a stored count of 3 becomes 4. Another day: the record is reset to
                // today with count 1.
                if (currentDateStr.equals(date)) {
                    int realValue = jsonObject.getInt("count") + 1;
                    jsonObject.remove("count");
                    jsonObject.put("count", realValue);

                } else {
                    jsonObject.remove("date");
                    jsonObject.remove("count");
                    jsonObject.put("date", currentDateStr);
                    jsonObject.put("count", 1);
                }
                // The whole object is written back as a string under the same key; if JSON parsing
                // fails, nothing is written and the old value stays.
                userPrefs.setVideoLookCount("video" + userPrefs.getUserId(), jsonObject.toString());


            } catch (JSONException e) {

            }


        }


    }

}
