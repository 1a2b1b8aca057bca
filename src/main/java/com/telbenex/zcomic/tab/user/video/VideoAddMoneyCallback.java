/*
 * Reply handler for the request that credits the user after a finished video. All six methods are
 * empty, so no outcome changes the UI.
 */
package com.telbenex.zcomic.tab.user.video;

import app.net.ApiClient;

import java.util.List;

class VideoAddMoneyCallback implements ApiClient.DataCallback {
    final VideoAdListener adListener;

    VideoAddMoneyCallback(VideoAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void success(List result) {

    }

    @Override
    public void success(Object result) {

    }

    @Override
    public void success() {

    }

    @Override
    public void emptyDatas() {

    }

    @Override
    public void fail() {

    }

    @Override
    public void finish() {

    }
}
