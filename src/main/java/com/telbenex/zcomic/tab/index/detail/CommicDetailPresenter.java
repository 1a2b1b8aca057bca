package com.telbenex.zcomic.tab.index.detail;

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
import com.telbenex.zcomic.model.entity.LikeEntity;
import com.telbenex.zcomic.model.entity.eventbus.MessageChangeCollectionList;
import com.telbenex.zcomic.model.entity.eventbus.MessageChangeMoney;
import com.telbenex.zcomic.model.entity.greendao.GreenDaoHistoryEntity;
import com.telbenex.zcomic.tab.index.page.ReadActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommicDetailPresenter extends BasePresenter<CommicDetailActivity> {
    private HttpModel httpModel = new HttpModel();
    private CheckModel checkModel = new CheckModel();
    private DatabaseModel databaseModel = DatabaseModel.getInstance();
    private ParamsModel paramsModel = new ParamsModel();
    private SpModel spModel = new SpModel();
    private UrlModel urlModel = new UrlModel();
    private ShareModel shareModel = new ShareModel();
    private PopModel popModel = new PopModel();

    public void setReadModel(boolean check) {
        spModel.setReadModel(check == true ? 1 : 0);
    }

    public int getReadModel() {
        return spModel.getReadModel();
    }

    public void showInvitePop() {
        popModel.showInvitePop(getView().getPopView(), getView());
    }


    /**
     * 获取漫画详情
     */
    public void getCommicDetail(final String commicId) {
        if (!NetWorkUtil.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().showIndex();
            return;

        }
        httpModel.getCommicDetail(commicId, spModel.getUserId(), "getCommicDetail", new HttpUtils.NetworkLoadCallBack<CommicDetailEntity>() {
            @Override
            public void success() {

            }

            @Override
            public void success(List<CommicDetailEntity> entity) {

            }

            @Override
            public void success(CommicDetailEntity entity) {
                if (entity == null || getView() == null) return;
                getView().setContentData(entity);
            }

            @Override
            public void fail() {
                if (getView() == null) return;
                getView().showIndex();
                PopModel popModel = new PopModel();
                popModel.showPayPop(getView().getPopView(), getView(), new PopModel.RestCallBack() {
                    @Override
                    public void callback() {
                        getView().showLoading(true);
                        getCommicDetail(commicId);
                    }
                });
            }

            @Override
            public void emptyDatas() {


            }

            @Override
            public void finish() {
                getView().dissmissLoading();
            }
        });
    }

    /**
     * 猜你喜欢数据加载
     */
    public void getLike(final String commicId) {
        if (!NetWorkUtil.isConnect()) {
            return;

        }
        httpModel.getLike(commicId, new HttpUtils.NetworkLoadCallBack<LikeEntity>() {
            @Override
            public void success() {

            }

            @Override
            public void success(List<LikeEntity> entity) {


                if (entity != null && entity.size() > 0) {
                    if (getView() == null) return;

                    getView().setLikeData(entity);
                }
            }

            @Override
            public void success(LikeEntity entity) {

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
        });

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
        ReadActivity.intoActivity(getView(), commicId, comicSectionSize, comicSectionPage, comicAuthor, comicName, comicLastItemSectionId, comicLastItemSectionIds);
    }


    public boolean isLogin() {
        return spModel.getIsLoginStatus();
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

        if (!isLogin()) {
            getView().showLoginPop();
            getView().dissmissLoading();
            return;

        }
        if (!NetWorkUtil.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;

        }
        httpModel.collection(commicId, spModel.getUserId(), new HttpUtils.NetworkLoadCallBack() {
            @Override
            public void success() {
                if (getView() == null) return;
                getView().setCollectionStatus(!collectionStatus);
                getView().showCollectionToast(!collectionStatus);
                databaseModel.updateCollectionStatus(commicId, comicImg, sectionSize, comicAppName, comicSectionPage, !collectionStatus == true ? 1 : 0, "OPEN");
                //通知我的页面刷新缓存数目等
                MessageChangeCollectionList changeCollectionList = new MessageChangeCollectionList();
                changeCollectionList.setComicId(commicId);
                changeCollectionList.setCollectionStatus(!collectionStatus == true ? 1 : 0);
                EventBus.getDefault().post(changeCollectionList);
            }

            @Override
            public void success(Object entity) {

            }

            @Override
            public void success(List listData) {

            }

            @Override
            public void emptyDatas() {

            }

            @Override
            public void fail() {
                getView().showToast("收藏失败");

            }

            @Override
            public void finish() {
                getView().dissmissLoading();
            }
        });
    }


    public void share(View view, String commicId) {
        spModel.setShareComicId(commicId);
        shareModel.showSharePop(view, getView());
    }

    public int getMoney() {

        if (TextUtils.isEmpty(spModel.getMoney())) {
            return 0;
        }
        return Integer.parseInt(spModel.getMoney());
    }

    public void getMoneyLoad() {
        if (!NetWorkUtil.isConnect()) {
            return;
        }
        httpModel.getUserMonay(spModel.getUserId(), new HttpUtils.NetworkLoadCallBack<String>() {
            @Override
            public void success() {

            }

            @Override
            public void success(List<String> entity) {

            }

            @Override
            public void success(String money) {
                spModel.setMoney(money);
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
        });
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
        if (!NetWorkUtil.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;

        }
        httpModel.buyComic(commicId, spModel.getUserId(), comicSectionId, new HttpUtils.NetworkLoadCallBack<BuyEntity>() {
            @Override
            public void success() {

            }

            @Override
            public void success(List<BuyEntity> entity) {

            }

            @Override
            public void success(BuyEntity entity) {
                //本地更新购买状态
                databaseModel.updateBuyStatus(comicAuthor, commicId, comicImg, sectionSize, comicAppName, comicSectionId, comicSectionPage, comicItemSectionId, comicItemPosition, "OPEN");
                getMoneyLoad();
                //通知书币数目刷新
                MessageChangeMoney changeMoney = new MessageChangeMoney();
                EventBus.getDefault().post(changeMoney);
                if (getView() == null) return;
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
                if (getView() == null) return;
                getView().finishPay();
                getView().dissmissLoading();

            }
        });

    }

    /**
     * 根据漫画id获取每个章节的观看是否完成状态
     */
    public List<GreenDaoHistoryEntity> getHistoryListByComidId(String commicId) {

        return databaseModel.getHistoryListByComicId(commicId, isLogin() ? 1 : 0);
    }

    /**
     * 更新漫画状态
     */
    public void updateComicStatus(String commicId) {
        databaseModel.updataComicStatus(commicId);
    }


    /**
     * 激励视频
     */
    private TTRewardVideoAd mttRewardVideoAd;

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

        if (getView() == null) {
            return;
        }

        if (getVideoLookCount() >= 10000) {
            ToastUtil.toastShow("今天的视频看完啦，明天再来吧~");
            return;

        }

        //step1:获取sdk管理对象
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //step2:申请部分权限，如read_phone_state,防止获取不了imei时候，下载类广告没有填充的问题。
        ttAdManager.requestPermissionIfNecessary(getView());
        //step3:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = ttAdManager.createAdNative(getView());
        //step5:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("萝贝") //奖励的名称
                .setRewardAmount(5)  //奖励的数量
                .setUserID("")//用户id
                .setOrientation(1)//设置期望视频播放的方向：竖屏
                .setMediaExtra("media_extra") //用户透传的信息
                .build();

        //step6:调用loadRewardVideoAd
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtil.i("code:" + code + "\n" + "message:" + message);

            }

            //视频广告缓存成功
            @Override
            public void onRewardVideoCached() {


            }

            //视频广告加载完后的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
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

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        if (!rewardVerify) {
                            LogUtil.i("rewardVerify:" + rewardVerify + "   rewardAmount:" + rewardAmount + "   rewardName:" + rewardName);
                            return;
                        }
                        setVideoLookCount();

                        httpModel.videoAddMoney(spModel.getUserId(), new HttpUtils.NetworkLoadCallBack() {
                            @Override
                            public void success() {
                                payMoney(comicAuthor, commicId, comicImg, sectionSize, comicAppName, comicSectionId, comicSectionPage, comicItemSectionId, comicItemPosition, position);
                            }

                            @Override
                            public void success(Object entity) {

                            }

                            @Override
                            public void success(List listData) {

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
                        });
                        LogUtil.i("rewardVerify:" + rewardVerify + "   rewardAmount:" + rewardAmount + "   rewardName:" + rewardName);
                        ToastUtil.toastShow("激励视频观看完毕，恭喜您解锁本章漫画");

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

                //step6.2:传递Activity对象,展示激励视频广告
                mttRewardVideoAd.showRewardVideoAd(getView());
            }
        });


    }


    private int getVideoLookCount() {

        String videoJson = spModel.getVideoLookCount("video" + spModel.getUserId());

        if (TextUtils.isEmpty(videoJson)) {
            return 0;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(videoJson);
                String date = jsonObject.getString("date");
                String currentDateStr = TimeUtil.getCurrentTime("yyyy-MM-dd");

                if (currentDateStr.equals(date)) {
                    return jsonObject.getInt("count");
                } else {
                    return 0;
                }

            } catch (JSONException e) {
                return 0;
            }
        }


    }

    private void setVideoLookCount() {
        String videoJson = spModel.getVideoLookCount("video" + spModel.getUserId());
        String currentDateStr = TimeUtil.getCurrentTime("yyyy-MM-dd");

        if (TextUtils.isEmpty(videoJson)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("date", currentDateStr);
                jsonObject.put("count", 1);
                spModel.setVideoLookCount("video" + spModel.getUserId(), jsonObject.toString());
            } catch (JSONException e) {

            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(videoJson);
                String date = jsonObject.getString("date");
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
                spModel.setVideoLookCount("video" + spModel.getUserId(), jsonObject.toString());


            } catch (JSONException e) {

            }


        }


    }

}
