package com.telbenex.zcomic.tab.user.money;

import android.view.View;

import app.manager.AppManager;

//关闭界面
class CloseActivityListener implements View.OnClickListener {
    MoneyActivity server;

    CloseActivityListener(MoneyActivity ser) {
        server = ser;
    }

    /**
     * Closes the page through AppManager rather than calling finish() directly.
     */
    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(server.self);
    }
}
