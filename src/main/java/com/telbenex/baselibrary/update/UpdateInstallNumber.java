/*
 * Reports an app install to a server in two requests through HttpUtils2. The first request goes to
 * sdk/requestQuickStatus with version, time, appid and an MD5 token. Only when that reply has code
 * 200 and imp "1" does a second request go to sdk/reportQuickAppInstall. The second request
 * carries a new time, a random request id, and a token that also covers that id. The appid comes
 * from the manifest meta-data entry "key".
 */
package com.telbenex.baselibrary.update;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telbenex.baselibrary.app.AppUtil;
import com.telbenex.baselibrary.context.ContextUtil;
import com.telbenex.baselibrary.http.HttpUtils2;
import com.telbenex.baselibrary.log.LogUtil;
import com.telbenex.baselibrary.string.MD5;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UpdateInstallNumber {
    /**
     * Sent as "version" and also hashed into both tokens, so the server must check the tokens
     * against this same value.
     */
    private static String interfaceVersion = "1.1";
    /**
     * 上报安装数
     */
    public static void updateInstallNumber(){
        Map<String,Object> map = new HashMap<>();
        // Milliseconds since the epoch as a decimal string, hashed into the token exactly as sent.
        String time = ""+System.currentTimeMillis();
        String appId = getAppId();
        map.put("version", interfaceVersion);
        map.put("time",time);
        map.put("appid",appId);
        map.put("token",getToken(time,appId));
        HttpUtils2.getInstance().networkLoad("sdk/requestQuickStatus", map, new HttpUtils2.NetworkLoadCallBack() {
            @Override
            public void success(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                String imp = jsonObject.getString("imp");
                LogUtil.i(response);
                if(code == 200 && imp.equals("1")){
                    Map<String,Object> map = new HashMap<>();
                    String time2 = ""+System.currentTimeMillis();
                    String appId2 = getAppId();
                    // A random UUID with its hyphens removed gives 32 hex characters, which are
                    // sent as reqid and signed into the token.
                    String rePid2 = UUID.randomUUID().toString().replace("-","");//uuid
                    map.put("version", interfaceVersion);
                    map.put("time",time2);
                    map.put("appid",appId2);
                    map.put("token",getTokenWithRepid(time2,appId2,rePid2));
                    map.put("reqid",rePid2);
                    map.put("channel","FastApp");
                    map.put("appver", AppUtil.getAndroidVersion());
                    map.put("imei","");
                    HttpUtils2.getInstance().networkLoad("sdk/reportQuickAppInstall", map, new HttpUtils2.NetworkLoadCallBack() {
                        @Override
                        public void success(String s) {
                            LogUtil.i("上报"+s);
                        }

                        @Override
                        public void fail() {

                        }

                        @Override
                        public void finish() {

                        }
                    });
                }
            }

            @Override
            public void fail() {

            }

            @Override
            public void finish() {

            }
        });

    }

    public static String getToken(String time,String appId){
        // The signed text keeps the field order version, appid, time. For appId "k" and time "100"
        // it is "version=1.1&appid=k&time=100", and the MD5 hex is then lowercased.
        return MD5.getMD5ofStr("version="+interfaceVersion+"&appid="+appId+"&time="+time).toLowerCase();
    }
    public static String getTokenWithRepid(String time,String appId,String rePid){
        return MD5.getMD5ofStr("version="+interfaceVersion+"&appid="+appId+"&time="+time+"&reqid="+rePid).toLowerCase();
    }
    //获取应用id
    public static String getAppId() {
        // Any failure, such as a missing package entry or absent meta-data, is logged and null is
        // returned.
        String apiKey = null;
        try {
            PackageManager pm = ContextUtil.activity.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(AppUtil.getAppPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            apiKey = bundle.getString("key");
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            e.printStackTrace();
        }
        return apiKey;
    }
}
