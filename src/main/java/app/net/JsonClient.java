/*
 * Singleton that sends requests to the update Retrofit instance rather than the base URL. A null
 * map gives a GET. Any other map is serialised by fastjson into a JSON object and POSTed with an
 * application/json body. The raw reply reaches the JsonCallback through JsonCallbackImpl. There is
 * no tag tracking, so these calls are neither deduplicated nor cancellable.
 */
package app.net;

import app.log.Logger;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.Map;

/**
 * json请求
 */
public class JsonClient {

    private static class JsonClientHolder {
        private final static JsonClient instance = new JsonClient();
    }

    private JsonClient() {

    }

    public static JsonClient getInstance() {
        return JsonClientHolder.instance;
    }

    /**
     * json 请求
     */
    public void networkLoad(String url, Map<String, Object> map, JsonCallback jsonCallback) {
        Logger.i("url:::" + url);
        Call<ResponseBody> call;
        // Only null selects GET. An empty map still POSTs the body "{}".
        if (map == null) {
            call = RetrofitClient.getInstance().createUpdate(ApiService.class).networkLoading(url);
        } else {
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString());
            call = RetrofitClient.getInstance().createUpdate(ApiService.class).networkLoading(url, body);
        }
        call.enqueue(new JsonCallbackImpl(this, jsonCallback));
    }

    public interface JsonCallback {
        void success(String jsonStr);

        void fail();

        void finish();
    }
}
