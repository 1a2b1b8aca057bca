/*
 * Stores the base URL, which RetrofitClient reads once when it is first created.
 */
package app.net;

/**
 * 网络请求基础配置
 */
public class AppConfig {

    public static String baseUrl;

    public static void initBaseUrl(String value) {
        baseUrl = value;
    }
}
