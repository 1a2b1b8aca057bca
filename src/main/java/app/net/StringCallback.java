/*
 * Parses replies to networkLoadString requests. It removes the tag as JsonResponseCallback does,
 * but reads an envelope with a boolean "success" and a "data" field. When success is true the raw
 * data string goes to success(T); otherwise fail is called. A non-200 status only logs and toasts,
 * so the callback then receives nothing beyond finish.
 */
package app.net;

import app.log.Logger;
import app.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * 请求回调
 */
class StringCallback implements Callback<ResponseBody> {

    final ApiClient client;
    final ApiClient.DataCallback callback;
    final String tag;


    StringCallback(ApiClient client, ApiClient.DataCallback callback, String tag) {
        this.client = client;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // 已取消的请求（页面已销毁）不再回调，其标签已由cancelHttpByName移除
        if (call.isCanceled()) {
            return;
        }
        // A genuine failure calls finish, then fail, and frees the tag for later requests.
        callback.finish();
        callback.fail();
        Logger.e(t.getMessage());
        ApiClient.requestCache.remove(tag);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        callback.finish();
        // 先移除标签：解析出错时该标签的请求也不会被永远拦下
        ApiClient.requestCache.remove(tag);
        if (response.code() == 200) {

            String result = null;
            try {
                result = response.body().string();
                Logger.json(tag);
                Logger.json(result);
            } catch (IOException e) {
                Logger.e(e.getMessage());
                e.printStackTrace();
                callback.fail();
                return;
            }
            JSONObject jsonObject = JSON.parseObject(result);
            // getBooleanValue yields false when the field is missing or null, so such replies call
            // fail.
            boolean success = jsonObject.getBooleanValue("success");
            // data is taken as text whatever its JSON type. For example,
            // {"success":true,"data":{"id":1}} gives success("{\"id\":1}").
            String data = jsonObject.getString("data");
            if (success) {
                //JSON数据
                callback.success(data);
            } else {
                callback.fail();
            }
        } else {
            Logger.i(response.code() + "\n" + response.toString());
            ToastUtil.toastShow("服务器开小差了，请稍后再试");
        }
    }
}
