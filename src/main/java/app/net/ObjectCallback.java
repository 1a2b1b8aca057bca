/*
 * Handles the update-info reply. The whole body, not a data field, is parsed by fastjson into
 * UpdateInfo and passed to ModelCallback.success. A transport failure calls fail and shows a
 * connectivity toast. A non-200 status or a read error calls fail without a toast.
 */
package app.net;

import app.log.Logger;
import app.model.UpdateInfo;
import app.util.ToastUtil;

import com.alibaba.fastjson.JSON;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * 请求回调
 */
class ObjectCallback implements Callback<ResponseBody> {

    final ApiClient client;
    final ApiClient.ModelCallback callback;


    ObjectCallback(ApiClient client, ApiClient.ModelCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.fail();
        Logger.e(t.getMessage());
        ToastUtil.toastShow("获取信息失败，请检查网络连接是否正常");
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only HTTP 200 is parsed. ModelCallback has no finish, so fail is the only signal on the
        // other paths.
        if (response.code() == 200) {
            try {
                String result = response.body().string();
                Logger.json(result);
                // Fields of UpdateInfo are filled from top-level keys of the body. Keys with no
                // matching field are ignored by fastjson.
                UpdateInfo updateInfo = JSON.parseObject(result, UpdateInfo.class);
                callback.success(updateInfo);
            } catch (IOException e) {
                callback.fail();
                Logger.e(e.getMessage());
                e.printStackTrace();
            }

        } else {
            callback.fail();
            Logger.i(response.code() + "\n" + response.toString());
        }
    }
}
