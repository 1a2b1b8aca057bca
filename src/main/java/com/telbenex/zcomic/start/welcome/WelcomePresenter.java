/*
 * Schedules WelcomeTimerTask to run once, 3000 ms later, on a new Timer; the task reads
 * userSettings.
 */
package com.telbenex.zcomic.start.welcome;

import app.mvp.BasePresenter;

import com.telbenex.zcomic.adapter.UserPrefs;

import java.util.Timer;

public class WelcomePresenter extends BasePresenter<WelcomeActivity> {
    UserPrefs userSettings = new UserPrefs();

    private void scheduleNavigation() {
        new Timer().schedule(new WelcomeTimerTask(WelcomePresenter.this), 3000); //延時3秒
    }

    public void welcomeInitLogic() {
        scheduleNavigation();
    }
}
