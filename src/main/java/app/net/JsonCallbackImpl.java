/*
 * Retrofit callback for JsonClient requests that passes the raw body string to JsonCallback
 * without parsing it. finish is called before fail or success on every path. A null callback is
 * tolerated, so the response is then only logged.
 */
package app.net;

import app.log.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

class JsonCallbackImpl implements Callback<ResponseBody> {

    final JsonClient client;
    final JsonClient.JsonCallback callback;

    JsonCallbackImpl(JsonClient client, JsonClient.JsonCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // On transport failure, finish comes before fail, the same order as in onResponse.
        if (callback != null) {
            callback.finish();
            callback.fail();
        }
        Logger.e(t.getMessage());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (callback != null) {
            callback.finish();
        }
        // Only HTTP 200 counts as success. Other 2xx codes such as 204 also go to fail.
        if (response.code() != 200) {
            if (callback != null) {
                callback.fail();
            }
            Logger.i(response.code() + "\n" + response.toString());
        } else {
            String result = null;
            try {
                // string() reads the whole body. If reading throws, fail is called and success is
                // skipped.
                result = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.fail();
                }
                return;
            }
            if (callback != null) {
                callback.success(result);
            }
        }
    }
}
