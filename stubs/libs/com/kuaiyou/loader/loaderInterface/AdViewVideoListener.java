// Stand-in for the AdView ad SDK (com.kuaiyou, not served): video ad callbacks.
package com.kuaiyou.loader.loaderInterface;

public interface AdViewVideoListener {
    void onReceivedVideo(String adVideoUrl);

    void onFailedReceivedVideo(String error);

    void onVideoReady();

    void onVideoStartPlayed();

    void onVideoFinished();

    void onPlayedError(String error);

    void onVideoClicked();

    void onVideoClosed();
}
