/*
 * Limits rewarded-video ads through a per-user daily counter stored in UserPrefs as a JSON string
 * such as {"date":"yyyy-MM-dd","count":n}, under the key "video" plus the user id. showVideo reads
 * today's count and refuses at 10000; otherwise it creates an AdViewVideoManager with a
 * VideoAdListener that is given this presenter. recordVideoWatch is not called in this class, so
 * the counter only grows when it is called from elsewhere. The comparison uses the current date
 * formatted as yyyy-MM-dd, so the count starts again when the date string changes.
 */
package com.telbenex.zcomic.tab.user.video;

import android.text.TextUtils;

import com.kuaiyou.loader.AdViewVideoManager;
import app.mvp.BasePresenter;
import com.telbenex.baselibrary.time.TimeUtil;
import app.util.ToastUtil;
import com.telbenex.zcomic.model.CheckModel;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.model.UrlModel;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPresenter extends BasePresenter<VideoActivity> {
    AdViewVideoManager adManager;

    ComicApi userApi = new ComicApi();
    private CheckModel checkModel = new CheckModel();
    private ParamKeys paramsModel = new ParamKeys();
    UserPrefs userStore = new UserPrefs();
    private UrlModel urlModel = new UrlModel();

    /**
     * 判断是否登陆
     */
    public boolean isLogin() {
        // Reads only the locally stored login flag.
        return userStore.getIsLoginStatus();
    }

    public void showVideo() {
        // Returns without action when no view is attached, because the ad manager needs the
        // activity as its context.
        if (getView() == null) {
            return;
        }
        // A stored count of 10000 for today shows the toast and stops; a count saved on any
        // earlier date reads as 0 and passes.
        if(getVideoLookCount()>=10000){
            ToastUtil.toastShow("今天的视频看完啦，明天再来吧~");
            return;
        }

        adManager = new AdViewVideoManager(getView(), "YOUR_ADVIEW_APP_ID", "YOUR_ADVIEW_VIDEO_POS_ID", new VideoAdListener(this), false);
        adManager.setVideoOrientation(1);
    }
    /**
     * Returns 0 when the stored string is empty, when its date is not today, or when the JSON
     * cannot be parsed or lacks a field; otherwise it returns the stored count.
     */
    private int getVideoLookCount() {
        String videoCount = userStore.getVideoLookCount("video" + userStore.getUserId());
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

    /**
     * A first write stores {"date":today,"count":1}. On the same day the count goes up by one, for
     * example 3 becomes 4. On a new day the object is reset to today's date with a count of 1. A
     * JSONException leaves the stored value unchanged.
     */
    void recordVideoWatch() {
        String videoCount = userStore.getVideoLookCount("video" + userStore.getUserId());
        String currentDate = TimeUtil.getCurrentTime("yyyy-MM-dd");
        if(TextUtils.isEmpty(videoCount)){
            try {
                JSONObject object = new JSONObject();
                object.put("date",currentDate);
                object.put("count",1);
                userStore.setVideoLookCount("video" + userStore.getUserId(),object.toString());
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

                userStore.setVideoLookCount("video" + userStore.getUserId(),object.toString());
            } catch (JSONException e) {
            }
        }
    }

}
