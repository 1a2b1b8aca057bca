/*
 * Lazily created singleton that issues tagged Retrofit calls and records them in one static map
 * from tag to call. A second request under a tag still in flight is dropped, and pages can cancel
 * their requests by tag. networkLoad hands responses to JsonResponseCallback and networkLoadString
 * hands them to StringCallback; both remove the tag when done. updateLoad uses the update Retrofit
 * instance without a tag and passes the result to ObjectCallback. download starts an app-updater
 * download that reports to DownloadListener.
 */
package app.net;

import app.global.AppHolder;
import app.model.UpdateInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 网络请求客户端
 */
public class ApiClient<T> {

    /**
     * Holder idiom: the JVM creates the instance on first getInstance, once and thread-safely. The
     * raw type means one instance serves every T.
     */
    private static class ApiClientHolder {
        private final static ApiClient instance = new ApiClient();
    }

    private ApiClient() {

    }

    /***
     * 请求获取缓存
     */
    static Map<String, Call<ResponseBody>> requestCache = new HashMap<>();


    public static ApiClient getInstance() {
        return ApiClientHolder.instance;
    }


    public void cancelAllHttp() {
        if (!requestCache.isEmpty()) {
            // Iterates over a copy of the keys because cancelHttpByName removes entries. Removing
            // while walking keySet directly would throw ConcurrentModificationException.
            Iterator<String> iterator = new ArrayList<>(requestCache.keySet()).iterator();
            while (iterator.hasNext()) {
                String tag = iterator.next();
                cancelHttpByName(tag);
            }
        }
    }

    /**
     * 取消OkHttp请求
     */
    public void cancelHttp(Call<ResponseBody> call) {
        // Calls made by networkLoad and networkLoadString are enqueued right after being cached,
        // so isExecuted is true for them and they are cancelled.
        if (call.isExecuted()) {
            call.cancel();
        }
    }

    public void cancelHttpByName(String tag) {
        // The tag is removed before cancelling, so the callbacks' onFailure, which returns early
        // for cancelled calls, has nothing left to clean up.
        Call<ResponseBody> call = requestCache.remove(tag);
        if (call != null) {
            cancelHttp(call);
        }
    }

    public void download(String url) {
        com.king.app.updater.UpdateConfig upLibConfig = new com.king.app.updater.UpdateConfig();
        upLibConfig.setUrl(url);
        new com.king.app.updater.AppUpdater(AppHolder.activity, upLibConfig).setUpdateCallback(new DownloadListener(this)).start();
    }

    /**
     * 是否已有该标签的请求
     */
    public boolean getHttp(String tag) {
        return requestCache.containsKey(tag);
    }

    /**
     * 网络请求 *
     */
    public void networkLoad(String url, Class<T> clazz, String tag, DataCallback<T> callback) {
        networkLoad(url, null, clazz, tag, callback);
    }

    /**
     * 网络请求 *
     */
    public void networkLoad(String url, Map<String, String> map, Class<T> clazz, String tag, ApiClient.DataCallback<T> callback) {
        // A duplicate tag silently drops the new request and never calls its callback. For
        // example, two loads tagged "list" before the first response: the second does nothing.
        if (getHttp(tag)) {
            return;
        }
        Call<ResponseBody> beanCall;
        // A non-empty map selects the form-encoded POST. A null or empty map selects a plain GET.
        if (map != null && map.size() > 0) {
            beanCall = RetrofitClient.getInstance().create(ApiService.class).networkLoading(url, map);
        } else {
            beanCall = RetrofitClient.getInstance().create(ApiService.class).networkLoading(url);
        }
        // The tag is cached before enqueue, so it is registered before any callback could try to
        // remove it.
        requestCache.put(tag, beanCall);
        beanCall.enqueue(new JsonResponseCallback(this, callback, tag, clazz));
    }

    public void networkLoadString(String url, Map<String, String> map, String tag, ApiClient.DataCallback<T> callback) {
        if (getHttp(tag)) {
            return;
        }
        Call<ResponseBody> beanCall;
        if (map != null && map.size() > 0) {
            beanCall = RetrofitClient.getInstance().create(ApiService.class).networkLoading(url, map);
        } else {
            beanCall = RetrofitClient.getInstance().create(ApiService.class).networkLoading(url);
        }
        requestCache.put(tag, beanCall);
        beanCall.enqueue(new StringCallback(this, callback, tag));
    }

    /**
     * 更新内容 *
     */
    public void updateLoad(String url, ModelCallback callback) {
        // This call has no tag, so it is neither deduplicated nor reachable by cancelAllHttp.
        retrofit2.Call<ResponseBody> beanCall = RetrofitClient.getInstance().createUpdate(ApiService.class).networkLoading(url);
        beanCall.enqueue(new ObjectCallback(this, callback));
    }

    /**
     * Which success overload fires depends on how JsonResponseCallback classifies the data field.
     * finish precedes fail and the success overloads; only failures and 404 or 400 "sms" replies
     * reach fail or emptyDatas.
     */
    public interface DataCallback<T> {
        void success(T data);

        void success(List<T> datas);

        void success();

        void fail();

        void finish();

        void emptyDatas();
    }

    public interface ModelCallback {
        void success(UpdateInfo updateInfo);

        void fail();
    }

}
