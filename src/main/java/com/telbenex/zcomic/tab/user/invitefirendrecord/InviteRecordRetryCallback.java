/*
 * Retry action for the records popup: it shows loading again, then re-requests the page stored in
 * the failed callback through the presenter.
 */
package com.telbenex.zcomic.tab.user.invitefirendrecord;

import com.telbenex.zcomic.adapter.PopupHelper;

class InviteRecordRetryCallback implements PopupHelper.PayCallback {
    final InviteRecordCallback inviteCallback;

    InviteRecordRetryCallback(InviteRecordCallback inviteRecordCallback) {
        inviteCallback = inviteRecordCallback;
    }

    @Override
    public void callback() {
        inviteCallback.presenter.getView().showLoading();
        inviteCallback.presenter.getInviteRecord(inviteCallback.page);
    }
}
