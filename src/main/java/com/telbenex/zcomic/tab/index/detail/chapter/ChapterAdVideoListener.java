/*
 * Responds to rewarded-video ad events for the chapter screen by calling into the shared
 * presenter. When the ad reports it is ready, it plays on the presenter's view. When it finishes,
 * the presenter records the watch, sends a reward request for the stored user id and shows a
 * success toast. A failed load or a failed playback shows a failure toast.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import app.util.ToastUtil;
import com.kuaiyou.loader.loaderInterface.AdViewVideoListener;

class ChapterAdVideoListener implements AdViewVideoListener {
    final ChapterPresenter presenter;

    ChapterAdVideoListener(ChapterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVideoStartPlayed() {

    }

    @Override
    public void onVideoReady() {
        presenter.videoAd.playVideo(presenter.getView());
    }

    @Override
    public void onVideoFinished() {
        presenter.recordVideoWatch();
        // The reward reply is ignored, because every method of ChapterVideoRewardCallback is
        // empty.
        presenter.comicApi.videoAddMoney(presenter.userPrefs.getUserId(), new ChapterVideoRewardCallback(ChapterAdVideoListener.this));
        ToastUtil.toastShow("激励视频观看完毕，恭喜您获得5萝贝奖励");
    }

    @Override
    public void onPlayedError(String errorCode) {
        ToastUtil.toastShow("视频播放失败");
    }

    @Override
    public void onVideoClicked() {
    }

    @Override
    public void onVideoClosed() {
    }

    @Override
    public void onFailedReceivedVideo(String errorCode) {
        ToastUtil.toastShow("视频播放失败");
    }

    @Override
    public void onReceivedVideo(String adVideoUrl) {

    }
}
