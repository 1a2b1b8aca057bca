/*
 * Sends app API requests through RetrofitManager's main Retrofit client and turns their JSON
 * replies into callback events; it also checks for and downloads app updates. Each networkLoad and
 * networkLoadString call is keyed by a caller-chosen name in a static map, so a second request
 * under a name still in flight is dropped with no callback. Replies are read as a wrapper with
 * code, msg and data fields, or success and data for the string variant, and errors are shown as
 * toasts and logged through LogUtil. Update checks use the separate update client and skip the
 * in-flight map.
 */
package com.telbenex.baselibrary.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.UpdateCallback;
import com.telbenex.baselibrary.context.ContextUtil;
import com.telbenex.baselibrary.log.LogUtil;
import com.telbenex.baselibrary.toast.ToastUtil;
import com.telbenex.baselibrary.update.UpdateEntity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The shared instance is raw, so T is fixed per call by the callback and class passed in, and the
 * casts to T are unchecked.
 */
public class HttpUtils<T> {

    /**
     * The instance is created on the first getInstance call, when the JVM initializes this nested
     * class.
     */
    private static class SingletonHolder {
        private static final HttpUtils instance = new HttpUtils();
    }

    private HttpUtils() {

    }

    public static HttpUtils getInstance() {
        return SingletonHolder.instance;
    }

    public void networkLoad(String url, Class<T> loadClass, String loadName, NetworkLoadCallBack<T> callBack) {
        networkLoad(url, null, loadClass, loadName, callBack);
    }

    /**
     * Maps the names of requests still waiting for a reply to their Call, shared by all callers
     * because it is static; an entry is added before enqueue and removed in both onResponse and
     * onFailure.
     */
    private static Map<String, Call<ResponseBody>> mapCall = new HashMap<>();

    /**
     * Posts data as form fields when the map is non-empty and sends a GET otherwise. For a 200
     * reply, code "404" goes to emptyDatas, "200" goes to one of the success overloads chosen by
     * the shape of data, and any other code shows msg as a toast.
     */
    public void networkLoad(String url, Map<String, String> data, Class<T> loadClass, String loadName, NetworkLoadCallBack<T> callBack) {
        // The skipped call gets no callback at all, not even finish.
        if (getHttp(loadName)) return;//如果已经存在这个key，则证明这个接口已经请求了，不再进行重复操作;

        Call<ResponseBody> call;
        if (data != null && data.size() > 0)
            call = RetrofitManager.getInstance().create(RetrofitService.class).networkLoading(url, data);
        else
            call = RetrofitManager.getInstance().create(RetrofitService.class).networkLoading(url);

        // The call is registered before enqueue, so a call made right after this method returns
        // already sees it as in flight.
        mapCall.put(loadName, call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // finish runs first on every reply, including HTTP error statuses, which get no
                // other callback.
                callBack.finish();
                mapCall.remove(loadName);//先移除：解析出错时这个接口也不会被永远拦下
                // Only the HTTP status is checked here; the business code inside the body is
                // checked below.
                if (response.code() != 200) {//http异常
                    LogUtil.i(response.code() + "\n" + response.toString());
                    ToastUtil.toastShow("服务器开小差了，请稍后再试");
                } else {
                    String string = null;
                    try {
                        string = response.body().string();
                        LogUtil.json(loadName);
                        LogUtil.json(string);
                    } catch (IOException e) {
                        LogUtil.e(e.getMessage());
                        e.printStackTrace();
                        callBack.fail();
                        return;
                    }

                    JSONObject jsonObject = JSON.parseObject(string);

                    // code is read as a string, so both a JSON number 200 and the string "200"
                    // match the comparisons below.
                    String code = jsonObject.getString("code");
                    String data = jsonObject.getString("data");
                    // For code 200, data is tested with all brackets and braces removed: "{}",
                    // "[]" or "[{}]" become blank and call success() with no argument, while
                    // {"id":1} is non-blank, starts with a brace and takes the object branch.
                    if (code.equals("404")) {//数据为空
                        callBack.emptyDatas();
                    } else if (code.equals("200")) {
                        //提供3个成功回调
                        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(data.replace("[", "").replace("]", "").replace("{", "").replace("}", "").trim())) {//回传200，但是data={}或者[]
                            //这里针对返回200但是返回值为{}或者{[]}这种结构的返回值是，做处理
                            callBack.success();
                        } else if (data.startsWith("{") && data.endsWith("}")) {
                            // A JSON object is mapped onto loadClass and delivered as one T.
                            callBack.success(JSON.parseObject(data, loadClass));
                        } else if (data.startsWith("[") && data.endsWith("]")) {
                            // A JSON array is mapped element by element onto loadClass and
                            // delivered as a List<T>.
                            callBack.success(JSON.parseArray(data, loadClass));
                        } else {
                            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(data.replace("[", "").replace("]", "").replace("{", "").replace("}", "").trim())) {
                                // Other non-blank data, such as a plain string or number, is
                                // passed on as its raw text cast to T.
                                callBack.success((T) data);
                            } else {
                                LogUtil.json(data);
                                LogUtil.e("JSON 格式不正确");
                                ToastUtil.toastShow("返回结果格式不正确");
                            }
                        }
                    } else {
                        // For the request named "sms", code 400 shows the server's msg and then
                        // calls emptyDatas; any other code only shows a toast and gets no callback
                        // beyond finish.
                        if (code.equals("400") && loadName.equals("sms")) {//特殊处理，发送验证码时的错误提示
                            ToastUtil.toastShow(jsonObject.getString("msg"));
                            callBack.emptyDatas();
                        } else {
                            LogUtil.e("code: " + code + "\n msg:" + jsonObject.getString("msg"));
                            String msg = jsonObject.getString("msg");
                            // One server message is replaced before display by a text saying the
                            // phone number is not registered.
                            if (msg.equals("会员不存在")) {
                                msg = "该手机号未注册";
                            }
                            ToastUtil.toastShow(msg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection, a timeout or a cancel get finish and
                // then fail, and the name is freed so the request can be sent again.
                callBack.finish();
                callBack.fail();
                LogUtil.e(t.getMessage());
                mapCall.remove(loadName);
            }

        });
    }

    /**
     * Uses the same duplicate check and the same form-or-GET choice as networkLoad, but reads a
     * boolean success field instead of code and passes data on as raw text cast to T, without
     * parsing it into a class.
     */
    public void networkLoadString(String url, Map<String, String> data, String loadName, NetworkLoadCallBack<T> callBack) {
        if (getHttp(loadName)) return;//如果已经存在这个key，则证明这个接口已经请求了，不再进行重复操作;

        Call<ResponseBody> call;
        if (data != null && data.size() > 0)
            call = RetrofitManager.getInstance().create(RetrofitService.class).networkLoading(url, data);
        else
            call = RetrofitManager.getInstance().create(RetrofitService.class).networkLoading(url);

        mapCall.put(loadName, call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callBack.finish();
                mapCall.remove(loadName);//先移除：解析出错时这个接口也不会被永远拦下
                if (response.code() != 200) {//http异常
                    LogUtil.i(response.code() + "\n" + response.toString());
                    ToastUtil.toastShow("服务器开小差了，请稍后再试");
                } else {
                    String string = null;
                    try {
                        string = response.body().string();
                        LogUtil.json(loadName);
                        LogUtil.json(string);
                    } catch (IOException e) {
                        LogUtil.e(e.getMessage());
                        e.printStackTrace();
                        callBack.fail();
                        return;
                    }

                    JSONObject jsonObject = JSON.parseObject(string);

                    // getBooleanValue gives false when the field is missing, so a reply without
                    // success is treated as a failure.
                    boolean success = jsonObject.getBooleanValue("success");

                    String data = jsonObject.getString("data");

                    if (success) {
                        callBack.success((T) data);
                    } else {
                        callBack.fail();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.finish();
                callBack.fail();
                LogUtil.e(t.getMessage());
                mapCall.remove(loadName);
            }

        });
    }

    /**
     * After finish, a networkLoad reply reaches at most one of the other methods, chosen by the
     * reply; networkLoadString uses only success(T) and fail.
     */
    public interface NetworkLoadCallBack<T> {
        void success(T t);

        void success(List<T> list);

        void success();

        void emptyDatas();//信息为空

        void fail();//加载失败

        void finish();//请求完成：成功、失败、异常;用来移除一些process
    }

    //for update
    public void updateLoad(String url, UpdateLoadCallBack callBack) {
        // Fetches version info from the update client and parses the whole body, not a data field,
        // into UpdateEntity. No in-flight map is used, so every call sends a request; unlike
        // networkLoad, an HTTP error status calls fail, and a network failure also shows a toast.
        RetrofitManager.getInstance().createUpdate(RetrofitService.class).networkLoading(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() != 200) {
                    //http异常
                    callBack.fail();
                    LogUtil.i(response.code() + "\n" + response.toString());
                } else {
                    String string = null;
                    try {
                        string = response.body().string();
                        LogUtil.json(string);
                        callBack.success(JSON.parseObject(string, UpdateEntity.class));
                    } catch (IOException e) {
                        callBack.fail();
                        LogUtil.e(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.fail();
                LogUtil.e(t.getMessage());
                ToastUtil.toastShow("获取信息失败，请检查网络连接是否正常");
            }
        });
    }

    /**
     * success gets the parsed UpdateEntity; fail covers HTTP status errors, body read errors and
     * network failures.
     */
    public interface UpdateLoadCallBack {
        void success(UpdateEntity updateEntity);

        void fail();
    }

    /**
     * Hands the download of url to AppUpdater, bound to the activity held in ContextUtil; the
     * callbacks here only log each stage and show a toast if a download is already running.
     */
    public void download(final String url) {
        UpdateConfig config = new UpdateConfig();
        config.setUrl(url);
        new AppUpdater(ContextUtil.activity, config).setUpdateCallback(new UpdateCallback() {
            @Override
            public void onDownloading(boolean isDownloading) {
                if (isDownloading) {
                    ToastUtil.toastShow("已经在下载了，请勿重新下载");
                }
            }

            @Override
            public void onStart(String url) {
                LogUtil.i("开始下载");
            }

            @Override
            public void onProgress(int progress, int total, boolean isChange) {
                // Progress is logged only when the library flags it as changed.
                if (isChange) {
                    LogUtil.i("下载进度" + progress);
                }
            }

            @Override
            public void onFinish(File file) {
                LogUtil.i("下载完成");
            }

            @Override
            public void onError(Exception e) {
                LogUtil.i("下载出错");
            }

            @Override
            public void onCancel() {
                LogUtil.i("下载取消");
            }
        }).start();
    }

    //停止某一请求
    public void cancelHttp(Call<ResponseBody> call) {
        // isExecuted is true once the call has been enqueued or run, so a call that was never
        // started is left alone.
        if (call.isExecuted()) {
            call.cancel();
        }
    }

    //取消所有
    public void cancelAllHttp() {
        if (!mapCall.isEmpty()) {
            for (String str : mapCall.keySet()) {
                cancelHttpByName(str);
            }
        }
    }

    public void cancelHttpByName(String name) {
    }


    /**
     * True from the moment a request under key is enqueued until it reaches onResponse or
     * onFailure.
     */
    public boolean getHttp(String key) {
        return mapCall.containsKey(key);
    }


}
