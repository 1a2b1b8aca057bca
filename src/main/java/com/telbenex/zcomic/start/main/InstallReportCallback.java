/*
 * Logs the server response to the install report that carries the IMEI. Failure and completion are
 * ignored, and the held checker is never used.
 */
package com.telbenex.zcomic.start.main;

import app.net.JsonClient;
import app.log.Logger;

class InstallReportCallback implements JsonClient.JsonCallback {
    final InstallAwardCheck checker;

    InstallReportCallback(InstallAwardCheck checker) {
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
