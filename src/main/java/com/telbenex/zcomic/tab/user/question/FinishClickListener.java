/*
 * Closes the question screen when its header back view is clicked, by asking the app manager to
 * finish the activity's self reference.
 */
package com.telbenex.zcomic.tab.user.question;

import android.view.View;

import app.manager.AppManager;

class FinishClickListener implements View.OnClickListener {
    final QuestionActivity activity;


    FinishClickListener( QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
