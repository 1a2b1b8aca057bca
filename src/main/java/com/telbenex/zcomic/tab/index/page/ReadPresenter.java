/*
 * Acts as the presenter for the comic reading screen. It reads login state, balance and reading
 * mode from UserPrefs, looks up saved reading progress in HistoryManager, and sends load, balance
 * and purchase requests through ComicApi, with each callback object holding this presenter.
 * Requests that need the network check connectivity first. It also keeps a per-user daily count of
 * rewarded videos as a JSON string with date and count fields, which showVideo checks before
 * creating the video ad manager.
 */
package com.telbenex.zcomic.tab.index.page;

import android.text.TextUtils;
import android.view.View;

import com.kuaiyou.loader.AdViewVideoManager;
import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import util.date.DateUtil;
import app.util.ToastUtil;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.adapter.SharePopHelper;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.model.ComicFullDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadPresenter extends BasePresenter<ReadActivity> {

    private List<ComicFullDetail.ComicItem.ComicSection> data = new ArrayList<>();
    ComicApi comicApi;
    UserPrefs userStore;
    private PopupHelper popModel;
    private SharePopHelper shareModel;
    HistoryManager comicRepo;

    AdViewVideoManager videoManager;

    public ReadPresenter() {
        comicApi = new ComicApi();
        userStore = new UserPrefs();
        popModel = new PopupHelper();
        shareModel = new SharePopHelper();
        comicRepo = HistoryManager.getInstance();
    }


    public boolean isLogin() {
        return userStore.getIsLoginStatus();
    }

    /**
     * 从数据库获取当前漫画阅读进度
     */
    public int getItemPosition(String commicId, String comicSectionId) {
        // The last argument is 1 when logged in and 0 otherwise, so the same comic and section can
        // have separate progress for each login state.
        return comicRepo.getReadPositionByComicId(commicId, comicSectionId, isLogin() ? 1 : 0); //获取漫画阅读进度
    }

    /**
     * 获取漫画信息和漫画内容加载
     */
    public void readCartoom(final String commicId) {
        // When offline, the screen gets a toast and is told to show the index, and no request is
        // sent.
        if(!NetworkUtils.isConnect()){
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;))))".concat("....."));
            getView().showIndex();
            return;
        }
        comicApi.readCommic(commicId, userStore.getUserId(), new ComicLoadCallback(this, commicId));
    }

    //===============支付购买================
    public int getMoney() {
        // An empty stored balance counts as 0; otherwise the string is parsed, so "120" gives 120.
        return TextUtils.isEmpty(userStore.getMoney()) ? 0 : Integer.parseInt(userStore.getMoney());
    }

    public void share(View view, String comicId) {
        // The comic id is saved in UserPrefs before the share popup opens.
        userStore.setShareComicId(comicId);
        shareModel.showSharePop(view, getView());
    }

    /**
     * 获取用户余额
     */
    public void getMoneyLoad() {
        // Unlike loading or paying, a missing connection here shows nothing and just returns.
        if(!NetworkUtils.isConnect())return;
        comicApi.getUserMonay(userStore.getUserId(), new MoneyCallback(this));
    }

    public void payMoney(final String comicAuthor, final String commicId, final String comicImg, final int sectionSize, final String comicAppName,
                         final String comicSectionId, final int comicSectionPage, final String comicItemSectionId, final int comicItemPosition) {
        if(!NetworkUtils.isConnect()){
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;))))".concat("....."));
            // The loading indicator is dismissed here because no callback will arrive to do it.
            getView().dissmissLoading();
            return;
        }

        // All nine arguments go into BuyCallback, so the response handler has the chapter and
        // position details without reading presenter fields.
        comicApi.buyComic(commicId, userStore.getUserId(), comicSectionId, new BuyCallback(this, comicAuthor, commicId, comicImg, sectionSize, comicAppName,
                        comicSectionId, comicSectionPage, comicItemSectionId, comicItemPosition));
    }

    /**
     * 更新数据库中本漫画的状态
     */
    public void updateComicStatus(String comicId) {
        comicRepo.updataComicStatus(comicId);
    }

    public void setReadModel(boolean status) {
        userStore.setReadModel(status ? 1 : 0);
    }

    public int getReadModel() {
        return userStore.getReadModel();
    }


    //加载广告
    public void showVideo(final String comicAuthor, final String commicId, final String comicImg, final int sectionSize, final String comicAppName,
                          final String comicSectionId, final int comicSectionPage, final String comicItemSectionId, final int comicItemPosition) {
        if(getView() == null) return;


        int videoList = getVideoLookCount();
        // A count of 10000 or more for today gives a toast and no ad manager. A count saved on an
        // earlier date reads as 0.
        if(videoList >= 10000){
            ToastUtil.toastShow("今天的视频看完啦，明天再来吧~");
            return;
        }

        // Each call builds a new manager and replaces the earlier one in the field.
        videoManager = new AdViewVideoManager(getView(), "YOUR_ADVIEW_APP_ID", "YOUR_ADVIEW_VIDEO_POS_ID", new VideoAdListener(this), false);
        videoManager.setVideoOrientation(1);
    }

    /**
     * 今天已观看的激励视频次数
     */
    private int getVideoLookCount(){
        // The key is "video" plus the user id, so each user has a separate count.
        String videoLookCount = userStore.getVideoLookCount("video"+userStore.getUserId());
        if(TextUtils.isEmpty(videoLookCount)) return 0;

        try {
            JSONObject jsonObject = new JSONObject(videoLookCount);
            String date  = jsonObject.getString("date");

            // The dates are compared as yyyy-MM-dd strings, so a count saved on another day reads
            // as 0. Stored text that is malformed or missing a field ends in the catch and also
            // gives 0.
            if(DateUtil.getCurrentTime("yyyy-MM-dd").equals(date)){
                return jsonObject.getInt("count");
            }else{
                return 0;
            }

        } catch (JSONException e) {
        }

        return 0;
    }

    /**
     * With nothing stored, this saves today with count 1. If the stored date is today, the count
     * goes up by one, for example 3 to 4. If it is another day, the record is reset to today with
     * count 1.
     */
    void increaseVideoLookCount(){

        String videoLookCount = userStore.getVideoLookCount("video"+userStore.getUserId());
        String currentDate = DateUtil.getCurrentTime("yyyy-MM-dd");

        if(TextUtils.isEmpty(videoLookCount)){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("date",currentDate);
                jsonObject.put("count",1);
                userStore.setVideoLookCount("video"+userStore.getUserId(),jsonObject.toString());
            } catch (JSONException e) {}
        }else{
            try {
                JSONObject jsonObject = new JSONObject(videoLookCount);
                // Despite the name, this holds whatever date was stored, which may be today.
                String yesterday = jsonObject.getString("date");
                if(currentDate.equals(yesterday)){
                    int nowCount =  jsonObject.getInt("count") + 1;
                    jsonObject.remove("count");
                    jsonObject.put("count",nowCount);
                }else{
                    jsonObject.remove("date");
                    jsonObject.remove("count");
                    jsonObject.put("date",currentDate);
                    jsonObject.put("count",1);
                }
                // If parsing fails, the exception is swallowed before this write, so a corrupt
                // stored value stays as it is.
                userStore.setVideoLookCount("video"+userStore.getUserId(),jsonObject.toString());
            }catch (JSONException e){}
        }
    }

}
