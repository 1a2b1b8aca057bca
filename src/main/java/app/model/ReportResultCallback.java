/*
 * Receives the reply to the install report and logs it on success; failure and finish do nothing.
 */
package app.model;

import app.log.Logger;
import app.net.JsonClient;

/*
 *  上报到服务器里，是否成功回调
 */
class ReportResultCallback implements JsonClient.JsonCallback {

    final InstallReporter reporter;

    ReportResultCallback(InstallReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void success(String s) {
        Logger.info("上报" + s);
    }

    @Override
    public void fail() {

    }

    @Override
    public void finish() {

    }

}
