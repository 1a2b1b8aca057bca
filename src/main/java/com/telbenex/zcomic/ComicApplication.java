/*
 * Runs global setup once when the process starts, in this order: the app holder, the API base URL,
 * and HistoryManager's GreenDao storage.
 */
package com.telbenex.zcomic;

import android.app.Application;

import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.HistoryManager;

import app.global.AppHolder;
import app.net.AppConfig;

/**
 * 应用入口：在任何页面运行之前完成全局初始化
 */
public class ComicApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.init(this);
        // 服务器地址可由设置（系统属性）指向本机
        AppConfig.initBaseUrl(System.getProperty("zcomic.baseUrl", ApiUrls.BASE_URL));
        HistoryManager.getInstance().initGreenDao(this);
    }
}
