package com.telbenex.zcomic.tab.user.video;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.telbenex.baselibrary.baseui.BasePresenter;
import com.telbenex.baselibrary.http.HttpUtils;
import com.telbenex.baselibrary.log.LogUtil;
import com.telbenex.baselibrary.time.TimeUtil;
import com.telbenex.baselibrary.toast.ToastUtil;
import com.telbenex.zcomic.model.CheckModel;
import com.telbenex.zcomic.model.HttpModel;
import com.telbenex.zcomic.model.ParamsModel;
import com.telbenex.zcomic.model.SpModel;
import com.telbenex.zcomic.model.UrlModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPresenter extends BasePresenter<VideoActivity> {
    private TTRewardVideoAd mttRewardVideoAd;

    private HttpModel httpModel = new HttpModel();
    private CheckModel checkModel = new CheckModel();
    private ParamsModel paramsModel = new ParamsModel();
    private SpModel spModel = new SpModel();
    private UrlModel urlModel = new UrlModel();

    /**
     * 判断是否登陆
     */
    public boolean isLogin() {
        return spModel.getIsLoginStatus();
    }

    public void showVideo() {
        if (getView() == null) {
            return;
        }
        if(getVideoLookCount()>=10000){
            ToastUtil.toastShow("今天的视频看完啦，明天再来吧~");
            return;
        }

        //创建TTAdNative对象,用于调用广告请求接口
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
                ttAdManager.requestPermissionIfNecessary(getView());
        TTAdNative mTTAdNative = ttAdManager.createAdNative(getView());


        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("萝贝") //奖励的名称
                .setRewardAmount(5)  //奖励的数量
                .setUserID("")//用户id
                .setOrientation(1) //期望视频的播放方向
                .setMediaExtra("media_extra") //用户透传的信息
                .build();

        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtil.i("code:"+ i+"\n"+ "message:" + s );
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
            }

            //视频广告素材加载到，如title,视频url等,不包括视频文件。视频文件会在onRewardVideoCached回调中缓存完成。
            //请注意： “这个回调不代表视频素材下载完成”！如下载错误可在onError方法中返回。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // 成功拉取到广告
                mttRewardVideoAd = ttRewardVideoAd;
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

                    //视频播放完成回调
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
                            LogUtil.i( "rewardVerify:"  + rewardVerify +"   rewardAmount:" +rewardAmount +   "   rewardName:"+rewardName);
                            return;
                        }
                        setVideoLookCount();
                        httpModel.videoAddMoney(spModel.getUserId(), new HttpUtils.NetworkLoadCallBack() {
                            @Override
                            public void success() {

                            }

                            @Override
                            public void emptyDatas() {

                            }

                            @Override
                            public void success(List datas) {

                            }

                            @Override
                            public void success(Object data) {
                            }

                            @Override
                            public void fail() {

                            }

                            @Override
                            public void finish() {

                            }
                        });
                        LogUtil.i( "rewardVerify:"  + rewardVerify +"   rewardAmount:" +rewardAmount +   "   rewardName:"+rewardName);
                        ToastUtil.toastShow("激励视频观看完毕，恭喜您获得" + rewardAmount + rewardName + "奖励");
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                });
                mttRewardVideoAd.showRewardVideoAd(getView());

            }
        });
    }
    private int getVideoLookCount() {
        String videoCount = spModel.getVideoLookCount("video" + spModel.getUserId());
        int count = 0;
        if (!TextUtils.isEmpty(videoCount)) {
            try {
                JSONObject object = new JSONObject(videoCount);
                String date = object.getString("date");
                String currentDate = TimeUtil.getCurrentTime("yyyy-MM-dd");
                if(currentDate.equals(date)){
                    count  = object.getInt("count");
                }else {
                    count = 0;
                }
            } catch (JSONException e) {
                count = 0;
            }


        }
        return count;
    }

    private void setVideoLookCount() {
        String videoCount = spModel.getVideoLookCount("video" + spModel.getUserId());
        String currentDate = TimeUtil.getCurrentTime("yyyy-MM-dd");
        if(TextUtils.isEmpty(videoCount)){
            try {
                JSONObject object = new JSONObject();
                object.put("date",currentDate);
                object.put("count",1);
                spModel.setVideoLookCount("video" + spModel.getUserId(),object.toString());
            } catch (JSONException e) {
            }

        }else {
            try {
                JSONObject object = new JSONObject(videoCount);
                String time = object.getString("date");
                if(currentDate.equals(time)){
                   int count  = object.getInt("count");
                   count+=1;
                    object.remove("count");
                    object.put("count",count);
                }else {
                    object.remove("date");
                    object.remove("count");
                    object.put("date",currentDate);
                    object.put("count",1);
                }

                spModel.setVideoLookCount("video" + spModel.getUserId(),object.toString());
            } catch (JSONException e) {
            }
        }
    }

}
