/*
 * Handles the reply to the quick-app status query sent by QuickAppApi.updateInstallNumber. It
 * parses the JSON result, and only when code is 200 and imp is "1" does it build a second signed
 * request with a fresh reqid and post it to the install-report endpoint. ReportResultCallback then
 * logs that reply.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.log.Logger;
import app.manager.AppUtils;
import app.net.JsonClient;

/**
 * 查询快应用状态后，按返回结果把安装信息上报到服务器
 */
final class InstallReporter implements JsonClient.JsonCallback {


    @Override
    public void success(String result) {
        com.alibaba.fastjson.JSONObject request = com.alibaba.fastjson.JSON.parseObject(result);
        int code = request.getIntValue("code");
        String imp = request.getString("imp");
        Logger.info(result);
        if (code == 200 && imp.equals("1")) {
            //上报安装信息
            Map<String, Object> map = new HashMap<>();
            String time = String.valueOf(System.currentTimeMillis());
            String appid = QuickAppApi.getAppId();
            // A UUID without dashes is 32 hex characters; the same value is hashed into the token
            // and sent as reqid, so the two must match.
            String reqid = UUID.randomUUID().toString().replace("-", "");
            map.put("version", QuickAppApi.SDK_VERSION);
            map.put("time", time);
            map.put("appid", appid);
            // The token covers version, appid, time and reqid in that order, all taken from the
            // values put in this map.
            map.put("token", QuickAppApi.getTokenWithRepid(time, appid, reqid));
            map.put("reqid", reqid);
            map.put("channel", "FastApp");
            map.put("appver", AppUtils.getAndroidVersion());
            map.put("imei", "");

            JsonClient.getInstance().networkLoad("sdk/reportQuickAppInstall", map, new ReportResultCallback(this));
        }
    }


    @Override
    public void fail() {

    }

    @Override
    public void finish() {

    }


}
