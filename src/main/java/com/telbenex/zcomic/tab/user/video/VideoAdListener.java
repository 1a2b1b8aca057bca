/*
 * Receives rewarded-video ad events for the video screen. When the ad is ready it plays it on the
 * presenter's view. When playback finishes it records the watch, asks the server to credit the
 * user and shows a reward toast. Load and playback failures only show a toast.
 */
package com.telbenex.zcomic.tab.user.video;

import com.kuaiyou.loader.loaderInterface.AdViewVideoListener;

import app.util.ToastUtil;

class VideoAdListener implements AdViewVideoListener {
    final VideoPresenter presenter;

    VideoAdListener(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceivedVideo(String adId) {

    }

    @Override
    public void onFailedReceivedVideo(String msg) {
        ToastUtil.toastShow("视频播放失败");
    }

    @Override
    public void onVideoReady() {
        presenter.adManager.playVideo(presenter.getView());
    }

    @Override
    public void onVideoStartPlayed() {

    }

    @Override
    public void onVideoFinished() {
        // The reward toast is shown without waiting for the credit request's reply.
        presenter.recordVideoWatch();
        presenter.userApi.videoAddMoney(presenter.userStore.getUserId(), new VideoAddMoneyCallback(this));
        ToastUtil.toastShow("激励视频观看完毕，恭喜您获得5萝贝奖励");
    }

    @Override
    public void onPlayedError(String s) {
        ToastUtil.toastShow("视频播放失败");
    }

    @Override
    public void onVideoClosed() {

    }

    @Override
    public void onVideoClicked() {

    }
}
