/*
 * Presenter for the chapter list screen: it keeps reading mode, login, coin balance and a per-user
 * daily video count in spModel, calls the server through httpModel, and reports results to the
 * ChapterListActivity returned by getView(). Buying a chapter goes through payMoney, which on
 * success marks the chapter OPEN in the local database, reloads the balance, posts a MoneyEvent
 * and passes the caller's position to the view. showVideo is a second route to the same purchase.
 * Once a reward video is verified, it raises the daily count and asks the server to add coins.
 * When that call succeeds, it runs payMoney with the same chapter arguments.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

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
import com.telbenex.zcomic.model.CheckModel;
import com.telbenex.zcomic.model.DatabaseModel;
import com.telbenex.zcomic.model.HttpModel;
import com.telbenex.zcomic.model.ParamsModel;
import com.telbenex.zcomic.model.PopModel;
import com.telbenex.zcomic.model.ShareModel;
import com.telbenex.zcomic.model.SpModel;
import com.telbenex.zcomic.model.UrlModel;
import com.telbenex.zcomic.model.entity.BuyEntity;
import com.telbenex.zcomic.model.entity.CommicDetailEntity;
import com.telbenex.zcomic.model.base.MoneyEvent;
import com.telbenex.zcomic.model.entity.greendao.HistoryEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterListPresenter extends BasePresenter<ChapterListActivity> {
    private HttpModel httpModel = new HttpModel();
    private CheckModel checkModel = new CheckModel();
    private DatabaseModel databaseModel = DatabaseModel.getInstance();
    private ParamsModel paramsModel = new ParamsModel();
    private SpModel spModel = new SpModel();
    private PopModel popModel = new PopModel();
    private UrlModel urlModel = new UrlModel();
    private ShareModel shareModel = new ShareModel();

    //激励视频广告
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * 设置阅读模式
     *
     * @param boo
     */
    public void setReadModel(boolean boo) {
        // Stored as 1 for true and 0 for false; getReadModel hands that int back unchanged.
        spModel.setReadModel(boo == true ? 1 : 0);
    }


    /**
     * 获取阅读模式
     *
     * @return
     */
    public int getReadModel() {
        return spModel.getReadModel();
    }

    /**
     * 是否登陆
     *
     * @return
     */
    public boolean isLogin() {
        return spModel.getIsLoginStatus() == true ? true : false;
    }


    /**
     * 分享
     *
     * @param view
     * @param commicId
     */
    public void share(View view, String commicId) {
        // The id is stored first because showSharePop receives only the anchor view and the
        // activity, not the comic id.
        spModel.setShareComicId(commicId);
        shareModel.showSharePop(view, getView());
    }

    /**
     * 获取钱
     *
     * @return
     */
    public int getMoney() {
        String money = spModel.getMoney();
        // A null or empty stored value counts as 0; a non-numeric string makes Integer.parseInt
        // throw NumberFormatException, which is not caught here.
        return TextUtils.isEmpty(money) ? 0 : Integer.parseInt(money);
    }


    /**
     * 加载钱
     */
    public void getMoneyLoad() {
        // Offline this returns without a request, so the balance cached in spModel stays as it
        // was; only the single-object success callback writes the result, as the raw string
        // getMoney later parses.
        if (NetWorkUtil.isConnect() == false) return;
        httpModel.getUserMonay(spModel.getUserId(), new HttpUtils.NetworkLoadCallBack<String>() {
            @Override
            public void success(List<String> data) {

            }

            @Override
            public void success(String data) {
                spModel.setMoney(data);
            }

            @Override
            public void emptyDatas() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void finish() {

            }

            @Override
            public void success() {

            }
        });
    }


    /**
     * @param comicAuthor
     * @param commicId
     * @param comicImg
     * @param sectionSize
     * @param comicAppName
     * @param comicSectionId
     * @param comicSectionPage
     * @param comicItemSectionId
     * @param comicItemPosition
     * @param position
     */
    public void payMoney(String comicAuthor,
                         String commicId,
                         String comicImg,
                         int sectionSize,
                         String comicAppName,
                         String comicSectionId,
                         int comicSectionPage,
                         String comicItemSectionId,
                         int comicItemPosition,
                         int position) {
        // Offline, the view is told and its loading indicator dismissed here, since no request is
        // made and none of the callbacks below will run.
        if (NetWorkUtil.isConnect() == false) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;
        }
        httpModel.buyComic(commicId, spModel.getUserId(), comicSectionId, new HttpUtils.NetworkLoadCallBack<BuyEntity>() {
            @Override
            public void success(List<BuyEntity> data) {

            }

            @Override
            public void success(BuyEntity data) {
                // Records the chapter locally with status "OPEN" together with the comic and
                // chapter details passed in, before the balance reload, the event and the view
                // update.
                databaseModel.updateBuyStatus(
                        comicAuthor,
                        commicId,
                        comicImg,
                        sectionSize,
                        comicAppName,
                        comicSectionId,
                        comicSectionPage,
                        comicItemSectionId,
                        comicItemPosition,
                        "OPEN");
                // getMoneyLoad only starts a request, so the MoneyEvent below is posted without
                // waiting for the refreshed balance to be stored.
                getMoneyLoad();
                MoneyEvent messageChangeMoney = new MoneyEvent();
                EventBus.getDefault().post(messageChangeMoney);
                getView().payFinish(position);
            }

            @Override
            public void emptyDatas() {

            }

            @Override
            public void fail() {
                getView().showToast("支付失败");
            }

            @Override
            public void finish() {
                getView().finishPay();
                getView().dissmissLoading();
            }

            @Override
            public void success() {

            }
        });
    }


    /**
     * 获取本地历史记录
     *
     * @param commicId
     * @return
     */
    public List<HistoryEntity> getHistoryListByComidId(String commicId) {
        // The second argument is 1 when logged in and 0 otherwise, so which history rows come back
        // depends on the current login state.
        return databaseModel.getHistoryListByComicId(commicId, (isLogin() == true) ? 1 : 0);
    }

    /**
     * 获取漫画详情
     *
     * @param commicId
     */
    public void getCommicDetail(String commicId) {
        if (NetWorkUtil.isConnect() == false) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;
        }
        httpModel.getCommicDetail(commicId, spModel.getUserId(), "getCommicDetailChapter", new HttpUtils.NetworkLoadCallBack<CommicDetailEntity>() {
            @Override
            public void success(List<CommicDetailEntity> data) {

            }

            @Override
            public void success(CommicDetailEntity data) {
                getView().setLoadDetail(data);
            }

            @Override
            public void emptyDatas() {

            }

            @Override
            public void fail() {
                // A fresh local PopModel, shadowing the field of the same name, shows a pop over
                // the view's pop anchor; its callback shows loading and calls getCommicDetail
                // again with the same id, so each failed attempt can lead to another retry pop.
                PopModel popModel = new PopModel();
                popModel.showPayPop(getView().getPopView(), getView(), new PopModel.RestCallBack() {
                    @Override
                    public void callback() {
                        getView().showLoading();
                        getCommicDetail(commicId);//再请求一次
                    }
                });
            }

            @Override
            public void finish() {
                getView().dissmissLoading();
            }

            @Override
            public void success() {

            }
        });
    }


    public void showVideo(String comicAuthor,
                          String commicId,
                          String comicImg,
                          int sectionSize,
                          String comicAppName,
                          String comicSectionId,
                          int comicSectionPage,
                          String comicItemSectionId,
                          int comicItemPosition,
                          int position) {
        // Returns at once when no view is attached, because the permission request, the ad native
        // and the show call all take the activity.
        if (getView() == null) return;

        //每天观看次数上限
        int count = getVideoLookCount();
        if (count >= 10000) {
            ToastUtil.toastShow("今天的视频看完啦，明天再来吧~");
            return;
        }

        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        mTTAdManager.requestPermissionIfNecessary(getView());

        //创建TTAdNative对象
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(getView());

        //广告的宽高自己定义

        String userId = "";
        // Builds the request for one reward video with an accepted image size of 1080 by 1920 and
        // a reward amount of 5 under the reward name given.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("921193895")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("萝贝") //奖励的名称
                .setRewardAmount(5)  //奖励的数量
                .setUserID(userId)//用户id,必传参数
                .setOrientation(1)//设置横竖屏
                .setMediaExtra("media_extra") //用户透传的信息，可不传
                .build();

        //开始请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are only logged; the user sees no message and nothing is bought.
                LogUtil.i("code:" + code + "\n" + "message:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The loaded ad is kept in the field, and its interaction listener is set before
                // showRewardVideoAd is called so the playback callbacks reach it.
                mttRewardVideoAd = ad;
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
                        ToastUtil.toastShow("视频播放失败");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The count is raised before the coin request starts, so this view counts
                        // toward the daily limit whatever videoAddMoney returns.
                        setVideoLookCount();
                        httpModel.videoAddMoney(spModel.getUserId(), new HttpUtils.NetworkLoadCallBack() {
                            @Override
                            public void success(List data) {

                            }

                            @Override
                            public void success(Object data) {

                            }

                            @Override
                            public void emptyDatas() {

                            }

                            @Override
                            public void fail() {

                            }

                            @Override
                            public void finish() {

                            }

                            @Override
                            public void success() {
                                // Only the no-argument success runs the purchase, reusing the
                                // chapter arguments captured by showVideo; payMoney then does its
                                // own network check and view updates.
                                payMoney(
                                        comicAuthor,
                                        commicId,
                                        comicImg,
                                        sectionSize,
                                        comicAppName,
                                        comicSectionId,
                                        comicSectionPage,
                                        comicItemSectionId,
                                        comicItemPosition,
                                        position
                                );
                            }
                        });

                        LogUtil.i("rewardVerify:" + rewardVerify + "   rewardAmount:" + rewardAmount + "   rewardName:" + rewardName);
                        // The unlock toast is shown as soon as the reward is verified, without
                        // waiting for videoAddMoney or payMoney to finish.
                        ToastUtil.toastShow("激励视频观看完毕，恭喜您解锁本章漫画");
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                mttRewardVideoAd.showRewardVideoAd(getView());
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * 获取视频看的次数
     *
     * @return
     */
    private int getVideoLookCount() {
        // The count lives under the key "video" plus the user id as JSON with date and count
        // fields; a record holding count 3 with today's date returns 3, the same record with any
        // other date returns 0.
        String result = spModel.getVideoLookCount("video" + spModel.getUserId());

        if (TextUtils.isEmpty(result) == true) {
            return 0;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String date = jsonObject.getString("date");
                String currentDate = TimeUtil.getCurrentTime("yyyy-MM-dd");
                if (currentDate.equals(date) == true) {
                    return jsonObject.getInt("count");
                } else {
                    return 0;
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing date or count field counts as no views today.
                return 0;
            }
        }
    }

    /**
     * 设置看的次数
     */
    private void setVideoLookCount() {
        // Read-modify-write of the same per-user key: with no record a new one is written with
        // today's date and count 1, a record from today has its count raised by one (3 becomes 4),
        // and a record from another day is reset to today with count 1.
        String result = spModel.getVideoLookCount("video" + spModel.getUserId());
        String currentDate = TimeUtil.getCurrentTime("yyyy-MM-dd");
        if (TextUtils.isEmpty(result) == true) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("date", currentDate);
                jsonObject.put("count", 1);
                spModel.setVideoLookCount("video" + spModel.getUserId(), jsonObject.toString());
            } catch (JSONException e) {
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String date = jsonObject.getString("date");
                if (currentDate.equals(date) == true) {
                    int count = jsonObject.getInt("count");
                    count++;
                    jsonObject.remove("count");
                    jsonObject.put("count", count);
                } else {
                    jsonObject.remove("date");
                    jsonObject.remove("count");
                    jsonObject.put("date", currentDate);
                    jsonObject.put("count", 1);
                }
                spModel.setVideoLookCount("video" + spModel.getUserId(), jsonObject.toString());
            } catch (JSONException e) {
            }
        }
    }
}
