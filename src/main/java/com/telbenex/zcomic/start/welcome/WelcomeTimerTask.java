package com.telbenex.zcomic.start.welcome;

import java.util.TimerTask;

/**
 * Runs once after the welcome delay and routes by first launch: isFirstOpenApp true opens the
 * splash pager, and false opens the main screen.
 */
class WelcomeTimerTask extends TimerTask {
    final WelcomePresenter presenter;
    WelcomeTimerTask(WelcomePresenter presenter){this.presenter=presenter;}
    @Override
    public void run() {
        if(presenter.userSettings.isFirstOpenApp()){
            // If the view is gone by then, no navigation happens.
            if(presenter.getView()!=null){
                presenter.getView().gotoSplishActivity();
            }
        }else{
            if(presenter.getView()!=null){
                presenter.getView().gotoMainActivity();
            }
        }
    }
}
