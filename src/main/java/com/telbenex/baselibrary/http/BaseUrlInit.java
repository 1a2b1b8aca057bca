/*
 * Holds the base URL that RetrofitManager reads once, when its singleton is first built.
 */
package com.telbenex.baselibrary.http;

public class BaseUrlInit {

    public static String baseUrl;

    private BaseUrlInit() {
    }


    /**
     * 在自己项目中添加自己项目的base_url
     */
    public static void initBaseUrl(String baseUrl) {
        BaseUrlInit.baseUrl = baseUrl;
    }

}
