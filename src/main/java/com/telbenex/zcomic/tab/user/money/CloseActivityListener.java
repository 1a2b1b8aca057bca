/*
 * Click handler that closes the balance screen by asking AppManager to finish the MoneyActivity it
 * was built with.
 */
package com.telbenex.zcomic.tab.user.money;

import android.view.View;

import app.manager.AppManager;

//关闭界面
class CloseActivityListener implements View.OnClickListener {
    MoneyActivity activity;

    CloseActivityListener(MoneyActivity moneyActivity) {
        activity = moneyActivity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
