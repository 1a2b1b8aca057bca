/*
 * Back-button handler for the agreement screen; a click asks AppManager to finish that specific
 * activity instance.
 */
package com.telbenex.zcomic.tab.user.agreement;

import android.view.View;

import app.manager.AppManager;

class AgreementBackListener implements View.OnClickListener {
    final AgreementActivity activity;

    AgreementBackListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
