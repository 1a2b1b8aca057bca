/*
 * Parses replies to tagged ApiClient requests. The tag is removed from requestCache once a reply
 * or a non-cancel failure arrives. A 200 body is read as an envelope with code, data and msg
 * fields and dispatched on code. "200" goes to one of the success overloads, depending on whether
 * data is empty, an object, an array or a plain value. "404" goes to emptyDatas, and other codes
 * toast msg. HTTP errors show a toast and call fail.
 */
package app.net;

import android.text.TextUtils;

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
class JsonResponseCallback implements Callback<ResponseBody> {

    final ApiClient client;
    final ApiClient.DataCallback callback;
    final String tag;
    final Class clazz;


    JsonResponseCallback(ApiClient client, ApiClient.DataCallback callback, String tag, Class clazz) {
        this.client = client;
        this.callback = callback;
        this.tag = tag;
        this.clazz = clazz;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // 已取消的请求（页面已销毁）不再回调，其标签已由cancelHttpByName移除
        if (call.isCanceled()) {
            return;
        }
        // A genuine failure calls finish, then fail, and frees the tag, so the same tag can be
        // requested again.
        callback.finish();
        callback.fail();
        Logger.e(t.getMessage());
        ApiClient.requestCache.remove(tag);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // finish fires first on every response path, before any success, fail or emptyDatas.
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
            String code = jsonObject.getString("code");
            String data = jsonObject.getString("data");
            switch (code) {
                case "200":
                    // The emptiness test strips all brackets, braces and surrounding whitespace.
                    // So "[]", "{}" and "[{}]" all reduce to "" and call the no-argument
                    // success(). Data starting with "{" and ending with "}" becomes one clazz
                    // object.
                    if (TextUtils.isEmpty(data) || TextUtils.isEmpty(data.replace("[", "").replace("]", "").replace("{", "").replace("}", "").trim())) {
                        //无返回数据
                        callback.success();
                    } else if (data.startsWith("{") && data.endsWith("}")) {
                        //JSON数据
                        callback.success(JSON.parseObject(data, clazz));
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        // Data wrapped in "[" and "]" is parsed as a list of clazz, for example
                        // "[{"id":1}]" gives a one-element list.
                        callback.success(JSON.parseArray(data, clazz));
                    } else if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(data.replace("[", "").replace("]", "").replace("{", "").replace("}", "").trim())) {
                        // Other non-empty data, such as "ok" or 42 as text, is passed as the
                        // String itself through the raw callback, whatever clazz is.
                        callback.success(data);
                    } else {
                        Logger.json(data);
                        Logger.e("JSON 格式不正确");
                        ToastUtil.toastShow("返回结果格式不正确");
                    }
                    break;
                case "404":
                    // A business code of "404" is treated as "no data" rather than as an error.
                    callback.emptyDatas();
                    break;
                case "400":
                    // Only the "sms" tag both toasts msg and calls emptyDatas. For other tags the
                    // callback gets nothing beyond finish.
                    if (tag.equals("sms")) {
                        ToastUtil.toastShow(jsonObject.getString("msg"));
                        callback.emptyDatas();
                    } else {
                        Logger.e("code: " + code + "\n" + " msg:" + jsonObject.getString("msg"));
                        String msg = jsonObject.getString("msg");
                        // A msg of 会员不存在 (member does not exist) is shown as 该手机号未注册 (phone number
                        // not registered).
                        ToastUtil.toastShow(msg.equals("会员不存在") ? "该手机号未注册" : msg);
                    }
                    break;
                default:
                    // Any other business code only logs and toasts msg; the callback receives
                    // nothing beyond finish.
                    Logger.e("code: " + code + "\n" + " msg:" + jsonObject.getString("msg"));
                    String msg = jsonObject.getString("msg");
                    ToastUtil.toastShow(msg.equals("会员不存在") ? "该手机号未注册" : msg);
                    break;
            }
        } else {
            // Any HTTP status other than 200 shows a generic "server busy" toast and calls fail.
            Logger.i(response.code() + "\n" + response.toString());
            ToastUtil.toastShow("服务器开小差了，请稍后再试");
            callback.fail();
        }
    }
}
