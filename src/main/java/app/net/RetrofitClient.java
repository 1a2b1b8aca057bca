/*
 * Singleton holding two Retrofit instances. The base one uses AppConfig.baseUrl. The update one
 * uses the system property zcomic.updateUrl, or a fallback address when it is unset. create builds
 * services against the base instance, and createUpdate builds them against the update instance. No
 * converter factory is added, so service methods can only return raw ResponseBody.
 */
package app.net;

import retrofit2.Retrofit;

/**
 * retrofit 客户端
 */
public class RetrofitClient {

    private Retrofit baseRetrofit;
    private Retrofit updateRetrofit;

    private static class RetrofitClientHolder {
        private final static RetrofitClient instance = new RetrofitClient();
    }

    /**
     * AppConfig.baseUrl is read once here. Retrofit's baseUrl rejects null, so initBaseUrl must
     * run before the first getInstance.
     */
    private RetrofitClient() {
        baseRetrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.baseUrl)
                .build();
        updateRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("zcomic.updateUrl", "http://server.example/"))
                .build();
    }

    public static RetrofitClient getInstance() {
        return RetrofitClientHolder.instance;
    }

    public static ApiService getService() {
        // Shortcut for a base-URL ApiService. ApiClient instead calls create itself on every
        // request.
        return RetrofitClientHolder.instance.create(ApiService.class);
    }


    public <T> T create(Class<T> service) {
        return baseRetrofit.create(service);
    }

    public <T> T createUpdate(Class<T> service) {
        return updateRetrofit.create(service);
    }
}
