/*
 * Holds the two Retrofit clients that the http helpers build service proxies from: one on the
 * app's configured base URL and one on a fixed update host.
 */
package com.telbenex.baselibrary.http;

import retrofit2.Retrofit;

public class RetrofitManager {
    private RetrofitManager() {
    }

    private static class SingletonHolder {
        private static final RetrofitManager MANAGER = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return SingletonHolder.MANAGER;
    }

    /**
     * Built together with the singleton, so BaseUrlInit.initBaseUrl must run before the first
     * getInstance call; Retrofit.Builder rejects a null base URL, and later changes to baseUrl are
     * not picked up.
     */
    private Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BaseUrlInit.baseUrl)
            .build();

    /*创建请求的实现类*/
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private Retrofit retrofitUpdate = new Retrofit.Builder()
            .baseUrl("http://update.example/")
            .build();

    /*创建请求的实现类*/
    public <T> T createUpdate(Class<T> service) {
        return retrofitUpdate.create(service);
    }

    public static RetrofitService getService() {
        return getInstance().create(RetrofitService.class);
    }
}
