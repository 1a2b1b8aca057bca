/*
 * Back button handler for the record screen; it asks AppManager to finish the MoneyRecordActivity
 * it was created with.
 */
package com.telbenex.zcomic.tab.user.moneyrecord;

import android.view.View;

import app.manager.AppManager;

//返回按钮
class BackClickListener implements View.OnClickListener {
    MoneyRecordActivity self;

    BackClickListener(MoneyRecordActivity s) {
        self = s;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(self.self);
    }
}
