/*
 * Receives the reply to the video reward top-up request. Every callback method has an empty body,
 * so the reply changes neither the balance nor the view.
 */
package com.telbenex.zcomic.tab.index.detail;

import java.util.List;

import app.net.ApiClient;

class VideoMoneyCallback implements ApiClient.DataCallback {
    final VideoAdListener owner;
    VideoMoneyCallback(VideoAdListener owner){this.owner=owner;}
    @Override
    public void success(Object o) {

    }

    @Override
    public void success() {

    }

    @Override
    public void success(List list) {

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
