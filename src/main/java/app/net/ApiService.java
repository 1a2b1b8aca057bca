/*
 * Retrofit endpoints that take the address via @Url, a full URL or one relative to the base. They
 * cover GET, form-encoded POST from a map, and POST of a raw body. All return the raw
 * ResponseBody, so callers parse the JSON themselves.
 */
package app.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.Map;

public interface ApiService {

    /**
     * 网络请求1
     */
    @GET
    retrofit2.Call<ResponseBody> networkLoading(@Url String url);

    /**
     * 网络请求2
     */
    @FormUrlEncoded
    @POST
    retrofit2.Call<ResponseBody> networkLoading(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 网络请求3
     */
    @POST
    retrofit2.Call<ResponseBody> networkLoading(@Url String url, @Body RequestBody body);

    /**
     * 版本下载地址
     */
    @GET
    retrofit2.Call<ResponseBody> downloadLatestFeature(@Url String url);
}
