/*
 * Runs as a permission result callback that reports an install to the fission award endpoint using
 * the presenter's user id. When permission is granted the request carries the device IMEI;
 * otherwise it sends an empty imei value. Each outcome hands the response to its own callback.
 */
package com.telbenex.zcomic.start.main;

import app.manager.AppUtils;
import app.net.JsonClient;
import app.permission.PermissionUtil;

class InstallAwardCheck implements PermissionUtil.ResultCallback {

    final MainPresenter presenter ;

    InstallAwardCheck(MainPresenter presenter) {
        this.presenter =presenter;
    }

    @Override
    public void ok() {
        // presenter.userId is read when the permission result arrives, not when this object was
        // built.
        JsonClient.getInstance().networkLoad("rest/fission/giveInstallAward.do?memberId=" + presenter.userId + "&imei=" + AppUtils.getImei(presenter.getView()), null, new InstallReportCallback(this));
    }

    @Override
    public void error() {
        JsonClient.getInstance().networkLoad("rest/fission/giveInstallAward.do?memberId=" + presenter.userId + "&imei=", null, new InstallReportFallbackCallback(this));
    }
}
