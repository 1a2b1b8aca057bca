/*
 * Logs the server response to the install report sent with an empty IMEI. It behaves exactly like
 * InstallReportCallback, so failures pass without notice.
 */
package com.telbenex.zcomic.start.main;

import app.net.JsonClient;
import app.log.Logger;

class InstallReportFallbackCallback implements JsonClient.JsonCallback {
    final InstallAwardCheck checker;

    InstallReportFallbackCallback(InstallAwardCheck checker) {
        this.checker = checker;
    }


    @Override
    public void success(String data) {
        Logger.i("安装上报"+data);
    }

    @Override
    public void fail() {}

    @Override
    public void finish() {}
}
