/*
 * Declares the raw-body calls used by the http helpers; each method takes a full or base-relative
 * URL through @Url.
 */
package com.telbenex.baselibrary.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RetrofitService {


    @GET
    Call<ResponseBody> downloadLatestFeature(@Url String url);


    /**
     * Form-encoded POST; HttpUtils uses it only when its data map is non-empty.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> networkLoading(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Call<ResponseBody> networkLoading(@Url String url);

    /**
     * Posts a prebuilt body, such as the JSON that HttpUtils2 builds.
     */
    @POST
    Call<ResponseBody> networkLoading(@Url String url, @Body RequestBody requestBody);

}
