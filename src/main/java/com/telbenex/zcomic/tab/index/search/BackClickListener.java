/*
 * Closes the search screen when the back button is tapped, by asking the app manager to finish the
 * activity's self reference.
 */
package com.telbenex.zcomic.tab.index.search;

import android.view.View;

import app.manager.AppManager;

class BackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    BackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
