/*
 * Raw-typed callback for the video reward request. Every method body is empty, so any reply,
 * whether success, empty data or failure, causes no action here.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import app.net.ApiClient;

import java.util.List;

/**
 * Because no type argument is given, success(Object) accepts whatever payload the client delivers.
 */
class ChapterVideoRewardCallback implements ApiClient.DataCallback {
    final ChapterAdVideoListener callbackOwner;

    ChapterVideoRewardCallback(ChapterAdVideoListener callbackOwner) {
        this.callbackOwner = callbackOwner;
    }

    @Override
    public void success(List t) {
    }

    @Override
    public void success(Object obj) {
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
