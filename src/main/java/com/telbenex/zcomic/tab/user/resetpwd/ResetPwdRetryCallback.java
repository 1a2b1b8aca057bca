/*
 * Retry action for the popup after a failed reset: it shows loading again and re-runs resetPwd,
 * including its checks.
 */
package com.telbenex.zcomic.tab.user.resetpwd;

import com.telbenex.zcomic.adapter.PopupHelper;

class ResetPwdRetryCallback implements PopupHelper.PayCallback {
    final ResetPwdResultCallback holder;

    ResetPwdRetryCallback( ResetPwdResultCallback holder) {
        this.holder = holder;
    }

    @Override
    public void callback() {
        holder.presenter.getView().showLoading();
        holder.presenter.resetPwd();
    }
}
