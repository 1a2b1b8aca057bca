/*
 * Sends a request through the update client and passes the raw reply text to a callback, with no
 * JSON parsing and no duplicate-request check. A null data map makes a GET; any other map, even an
 * empty one, is serialized with fastjson and posted as a JSON body. The callback may be null, and
 * the request then still runs and only logs.
 */
package com.telbenex.baselibrary.http;

import com.alibaba.fastjson.JSONObject;
import app.log.Logger;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpUtils2 {

    private static class SingletonHolder {
        private static final HttpUtils2 instance = new HttpUtils2();
    }

    private HttpUtils2() {

    }

    public static HttpUtils2 getInstance() {
        return SingletonHolder.instance;
    }

    public void networkLoad(String url, Map<String, Object> data, final NetworkLoadCallBack callBack) {
        Logger.i("url:::" + url);
        Call<ResponseBody> call;

        if (data == null) {
            call = RetrofitManager.getInstance().createUpdate(RetrofitService.class).networkLoading(url);
        } else {
            // MediaType.parse gives application/json with no charset, so OkHttp encodes the text
            // as UTF-8.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new JSONObject(data).toString());
            call = RetrofitManager.getInstance().createUpdate(RetrofitService.class).networkLoading(url, requestBody);
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // finish comes before fail or success in every outcome, as in HttpUtils.
                if (callBack != null) callBack.finish();
                if (response.code() != 200) {//http异常
                    if (callBack != null) callBack.fail();
                    Logger.i(response.code() + "\n" + response.toString());
                } else {
                    String string = null;
                    try {
                        string = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (callBack != null) callBack.fail();
                        return;
                    }
                    // success gets the body text as it is; only status 200 reaches this point, so
                    // other 2xx codes such as 204 count as failures.
                    if (callBack != null)
                        callBack.success(string);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callBack != null) {
                    callBack.finish();
                    callBack.fail();
                }
                Logger.e(t.getMessage());
            }

        });
    }

    /**
     * Unlike the HttpUtils callback, there is a single success form, taking the raw body text, and
     * no empty-data case.
     */
    public interface NetworkLoadCallBack {
        void success(String data);

        void fail();//加载失败

        void finish();//请求完成：成功、失败、异常;用来移除一些process
    }

}
