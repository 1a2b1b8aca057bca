/*
 * Reacts to rewarded video ad events for the presenter. Once the video is ready it is played on
 * the current view. When it finishes, the view is recorded and a balance top-up is requested. Load
 * and play errors show a toast.
 */
package com.telbenex.zcomic.tab.index.detail;

import com.kuaiyou.loader.loaderInterface.AdViewVideoListener;

import app.util.ToastUtil;

class VideoAdListener implements AdViewVideoListener {
    final CommicDetailPresenter presenter;

    VideoAdListener(CommicDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVideoStartPlayed() {

    }

    @Override
    public void onVideoFinished() {
        //视频观看激励记录
        presenter.recordVideoLook();
        //视频看完增加金额
        presenter.commicModel.videoAddMoney(presenter.userPrefs.getUserId(), new VideoMoneyCallback(this));
        ToastUtil.toastShow("激励视频观看完毕，恭喜您获得5萝贝奖励");
    }

    @Override
    public void onVideoReady() {
        // The video plays only once the ad reports it is ready.
        presenter.adManager.playVideo(presenter.getView());
    }

    @Override
    public void onReceivedVideo(String s) {

    }

    @Override
    public void onFailedReceivedVideo(String s) {
        ToastUtil.toastShow("视频播放失败");
    }

    @Override
    public void onPlayedError(String s) {
        ToastUtil.toastShow("视频播放失败");

    }

    @Override
    public void onVideoClicked() {

    }

    @Override
    public void onVideoClosed() {

    }
}
