/*
 * Retry action from the failure popup: shows the loading indicator and sends the request again for
 * the failed callback's page and type.
 */
package com.telbenex.zcomic.tab.user.moneyrecord;

import com.telbenex.zcomic.adapter.PopupHelper;

class RetryMoneyRecordListener implements PopupHelper.PayCallback {
    MoneyRecordCallback holder;
    RetryMoneyRecordListener(MoneyRecordCallback holder) {
        this.holder = holder;
    }

    @Override
    public void callback() {
        holder.presenter.getView().showLoading();
        holder.presenter.getMoneyRecord(holder.page, holder.type);
    }
}
