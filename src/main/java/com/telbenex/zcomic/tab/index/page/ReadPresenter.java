package com.telbenex.zcomic.tab.index.page;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.telbenex.baselibrary.baseui.BasePresenter;
import com.telbenex.baselibrary.http.HttpUtils;
import com.telbenex.baselibrary.http.NetWorkUtil;
import com.telbenex.baselibrary.log.LogUtil;
import com.telbenex.baselibrary.time.TimeUtil;
import com.telbenex.baselibrary.toast.ToastUtil;
import com.telbenex.zcomic.model.DatabaseModel;
import com.telbenex.zcomic.model.HttpModel;
import com.telbenex.zcomic.model.PopModel;
import com.telbenex.zcomic.model.ShareModel;
import com.telbenex.zcomic.model.SpModel;
import com.telbenex.zcomic.model.entity.BuyEntity;
import com.telbenex.zcomic.model.entity.ReadCartoomEntity;
import com.telbenex.zcomic.model.entity.eventbus.MessageChangeMoney;
import com.telbenex.zcomic.model.entity.eventbus.MessagePaySuccess;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadPresenter extends BasePresenter<ReadActivity> {

    private List<ReadCartoomEntity.SectionListBean.ItemListBean> data = new ArrayList<>();
    private HttpModel httpModel;
    private SpModel spModel;
    private PopModel popModel;
    private ShareModel shareModel;
    private DatabaseModel databaseModel;

    private TTRewardVideoAd mttRewardVideoAd;

    public ReadPresenter() {
        httpModel = new HttpModel();
        spModel = new SpModel();
        popModel = new PopModel();
        shareModel = new ShareModel();
        databaseModel = DatabaseModel.getInstance();
    }


    public boolean isLogin() {
        return spModel.getIsLoginStatus();
    }

    /**
     * 从数据库获取当前漫画阅读进度
     */
    public int getItemPosition(String commicId, String comicSectionId) {
        // The login state is passed as 1 or 0, so progress is looked up separately for logged-in
        // and logged-out reading.
        int position = databaseModel.getReadPositionByComicId(commicId, comicSectionId, isLogin() ? 1 : 0); //获取漫画阅读进度
        return position;
    }

    /**
     * 获取漫画信息和漫画内容加载
     */
    public void readCartoom(final String commicId) {
        // When offline, the index is still shown and the toast explains why no data was loaded. No
        // request is made.
        if(!NetWorkUtil.isConnect()){
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;))))".concat("....."));
            getView().showIndex();
            return;
        }
        httpModel.readCommic(commicId, spModel.getUserId(), new HttpUtils.NetworkLoadCallBack<ReadCartoomEntity>() {

            @Override
            public void success() {

            }

            @Override
            public void success(List<ReadCartoomEntity> list) {

            }

            @Override
            public void success(ReadCartoomEntity object) {
                // The view may be gone by the time the response arrives. Every callback that
                // touches it checks for null first.
                if (getView() == null) return;

                if (object == null) {
                    return;
                }

                getView().setCurrentComicData(object);
                getView().showIndex();
            }

            @Override
            public void fail() {
                if (getView() == null) return;
                if (getView().getPopView() == null) return;
                // The pop offers a retry. Its callback shows loading and requests the same comic
                // again.
                new PopModel().showPayPop(getView().getPopView(), getView(), new PopModel.RestCallBack() {
                    @Override
                    public void callback() {
                        getView().showLoading();
                        ReadPresenter.this.readCartoom(commicId);
                    }
                });
            }

            @Override
            public void emptyDatas() {

            }

            @Override
            public void finish() {
                if (getView() == null) return;
                getView().dissmissLoading();
            }
        });
    }

    //===============支付购买================
    public int getMoney() {
        // An empty stored balance reads as 0.
        return TextUtils.isEmpty(spModel.getMoney()) ? 0 : Integer.parseInt(spModel.getMoney());
    }

    public void share(View view, String comicId) {
        // Records which comic is being shared, then opens the share pop.
        spModel.setShareComicId(comicId);
        shareModel.showSharePop(view, getView());
    }

    /**
     * 获取用户余额
     */
    public void getMoneyLoad() {
        // When offline the stored balance is simply left as it is.
        if(!NetWorkUtil.isConnect())return;
        httpModel.getUserMonay(spModel.getUserId(), new HttpUtils.NetworkLoadCallBack<String>() {
            @Override
            public void success() {

            }

            @Override
            public void success(List<String> list) {

            }

            @Override
            public void success(String object) {
                // The server's value is stored as the raw string, and getMoney parses it later.
                spModel.setMoney(object);
            }

            @Override
            public void fail() {

            }

            @Override
            public void emptyDatas() {

            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * Buys one section of the comic for the current user. When there is no network it hides the
     * loading state and returns without making a request.
     */
    public void payMoney(final String comicAuthor, final String commicId, final String comicImg, final int sectionSize, final String comicAppName,
                         final String comicSectionId, final int comicSectionPage, final String comicItemSectionId, final int comicItemPosition) {
        if(!NetWorkUtil.isConnect()){
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;))))".concat("....."));
            getView().dissmissLoading();
            return;
        }

        httpModel.buyComic(commicId, spModel.getUserId(), comicSectionId, new HttpUtils.NetworkLoadCallBack<BuyEntity>() {
            @Override
            public void success() {

            }

            @Override
            public void success(List<BuyEntity> list) {

            }

            @Override
            public void success(BuyEntity object) {
                // The local record is marked "OPEN" before the balance refresh and the events, so
                // the section counts as bought even if the refresh fails.
                databaseModel.updateBuyStatus(comicAuthor, commicId, comicImg, sectionSize, comicAppName,
                        comicSectionId, comicSectionPage, comicItemSectionId, comicItemPosition, "OPEN");
                // The refresh runs asynchronously, so the stored balance may still be the old one
                // when the events below are posted.
                getMoneyLoad(); //刷新金额
                MessageChangeMoney money = new MessageChangeMoney();
                EventBus.getDefault().post(money);
                EventBus.getDefault().post(new MessagePaySuccess());
                getView().payFinish();
            }

            @Override
            public void fail() {
                getView().showToast("支付失败");
            }

            @Override
            public void emptyDatas() {

            }

            @Override
            public void finish() {
                // Runs on both success and failure, so the loading indicator is always dismissed
                // once the request ends.
                getView().dissmissLoading();
            }
        });
    }

    /**
     * 更新数据库中本漫画的状态
     */
    public void updateComicStatus(String comicId) {
        databaseModel.updataComicStatus(comicId);
    }

    public void setReadModel(boolean status) {
        // The read mode is stored as 1 for true and 0 for false.
        spModel.setReadModel(status ? 1 : 0);
    }

    public int getReadModel() {
        return spModel.getReadModel();
    }


    //加载广告
    public void showVideo(final String comicAuthor, final String commicId, final String comicImg, final int sectionSize, final String comicAppName,
                          final String comicSectionId, final int comicSectionPage, final String comicItemSectionId, final int comicItemPosition) {
        if(getView() == null) return;


        int videoList = getVideoLookCount();
        // Once today's count reaches 10000, no ad is requested and only the toast is shown.
        if(videoList >= 10000){
            ToastUtil.toastShow("今天的视频看完啦，明天再来吧~");
            return;
        }

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(getView());
        //创建TTAdNative对象和广告请求参数AdSlot
        TTAdNative mTTAdNative = ttAdManager.createAdNative(getView());

        String codeId = "YOUR_AD_CODE_ID";
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("萝贝") //奖励的名称
                .setRewardAmount(5)   //奖励的数量
                .setUserID("")
                .setOrientation(1)
                .setMediaExtra("media_extra") //用户透传的信息
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.i("code:" + code + "\nmessage:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;

                // The listener is attached before showRewardVideoAd is called below, so reward
                // callbacks from this showing reach it.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Only a verified reward is counted and goes on to unlock the chapter. An
                        // unverified one is just logged.
                        if (!rewardVerify) {
                            LogUtil.i("rewardVerify:" + rewardVerify + "   rewardAmount:" + rewardAmount + "   rewardName:" + rewardName);
                            return;
                        }
                        setVideoLookCount();
                        LogUtil.i("rewardVerify:" + rewardVerify + "   rewardAmount:" + rewardAmount + "   rewardName:" + rewardName);
                        ToastUtil.toastShow("激励视频观看完毕，恭喜您解锁本章漫画");

                        // Only the no-argument success() of this call goes on to buy the section
                        // with the arguments passed to showVideo. A failure here is silent, so the
                        // view is not updated.
                        httpModel.videoAddMoney(spModel.getUserId(), new HttpUtils.NetworkLoadCallBack() {
                            @Override
                            public void success() {
                                ReadPresenter.this.payMoney(comicAuthor, commicId, comicImg, sectionSize, comicAppName,
                                        comicSectionId, comicSectionPage, comicItemSectionId, comicItemPosition);
                            }

                            @Override
                            public void success(List list) {

                            }

                            @Override
                            public void success(Object object) {

                            }

                            @Override
                            public void fail() {

                            }

                            @Override
                            public void emptyDatas() {

                            }

                            @Override
                            public void finish() {

                            }
                        });
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                //在获取到广告后展示
                mttRewardVideoAd.showRewardVideoAd(getView());
            }
            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * 今天已观看的激励视频次数
     */
    private int getVideoLookCount(){
        // The count is stored per user under "video" plus the user id, as JSON with a "date" in
        // yyyy-MM-dd form and a "count". An empty value, malformed JSON or a date other than today
        // all read as 0, so the count restarts each day without being cleared.
        String videoLookCount = spModel.getVideoLookCount("video"+spModel.getUserId());
        if(TextUtils.isEmpty(videoLookCount)) return 0;

        try {
            JSONObject jsonObject = new JSONObject(videoLookCount);
            String date  = jsonObject.getString("date");

            // For example, {"date":"2024-05-01","count":3} gives 3 when today is 2024-05-01 and 0
            // on any other day.
            if(TimeUtil.getCurrentTime("yyyy-MM-dd").equals(date)){
                return jsonObject.getInt("count");
            }else{
                return 0;
            }

        } catch (JSONException e) {
        }

        return 0;
    }

    /**
     * Records one watched video for today. It starts a new {date, count:1} record when nothing is
     * stored or the stored date is not today, and adds 1 when the date matches. Malformed stored
     * JSON leaves the stored value unchanged.
     */
    private void setVideoLookCount(){

        String videoLookCount = spModel.getVideoLookCount("video"+spModel.getUserId());
        String currentDate = TimeUtil.getCurrentTime("yyyy-MM-dd");

        if(TextUtils.isEmpty(videoLookCount)){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("date",currentDate);
                jsonObject.put("count",1);
                spModel.setVideoLookCount("video"+spModel.getUserId(),jsonObject.toString());
            } catch (JSONException e) {}
        }else{
            try {
                JSONObject jsonObject = new JSONObject(videoLookCount);
                String yesterday = jsonObject.getString("date");
                if(currentDate.equals(yesterday)){
                    // For example, a stored count of 3 with today's date becomes 4. The date field
                    // is left as it is.
                    int nowCount =  jsonObject.getInt("count") + 1;
                    jsonObject.remove("count");
                    jsonObject.put("count",nowCount);
                }else{
                    jsonObject.remove("date");
                    jsonObject.remove("count");
                    jsonObject.put("date",currentDate);
                    jsonObject.put("count",1);
                }
                spModel.setVideoLookCount("video"+spModel.getUserId(),jsonObject.toString());
            }catch (JSONException e){}
        }
    }

}
