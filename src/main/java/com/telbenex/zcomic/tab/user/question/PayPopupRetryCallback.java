/*
 * Retry action for the popup that appears after a failed question submit: it shows the loading
 * indicator again and re-runs the presenter's whole submit, including every check.
 */
package com.telbenex.zcomic.tab.user.question;

import com.telbenex.zcomic.adapter.PopupHelper;

class PayPopupRetryCallback implements PopupHelper.PayCallback {
    final QuestionSubmitCallback holder;

    PayPopupRetryCallback( QuestionSubmitCallback holder) {
        this.holder = holder;
    }

    @Override
    public void callback() {
        holder.presenter.getView().showLoading();
        holder.presenter.submitQuestion();
    }
}
