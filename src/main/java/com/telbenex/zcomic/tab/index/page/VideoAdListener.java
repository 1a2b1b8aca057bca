/*
 * Receives rewarded-video events from the ad library for the reader presenter. When a video is
 * ready, it plays through the presenter's videoManager. When the video finishes, the presenter's
 * watch count is increased, a reward request is sent for the current user, and a toast confirms
 * the reward. Load and playback errors show a failure toast.
 */
package com.telbenex.zcomic.tab.index.page;

import com.kuaiyou.loader.loaderInterface.AdViewVideoListener;

import app.util.ToastUtil;

class VideoAdListener implements AdViewVideoListener
{
	final ReadPresenter __;

	VideoAdListener(final ReadPresenter presenter)
	{
		__ = presenter;
	}

	@Override
	public void onReceivedVideo(String info)
	{

	}

	@Override
	public void onFailedReceivedVideo(String errInfo)
	{
		ToastUtil.toastShow("视频播放失败");
	}

	@Override
	public void onVideoFinished()
	{
		__.increaseVideoLookCount();
		__.comicApi.videoAddMoney(__.userStore.getUserId(), new EmptyCallback(this));
		// The reward toast is shown right away without waiting for the request, whose response
		// EmptyCallback ignores.
		ToastUtil.toastShow("激励视频观看完毕，恭喜您获得5萝贝奖励");

	}

	@Override
	public void onPlayedError(String errInfo)
	{
		ToastUtil.toastShow("视频播放失败");
	}

	@Override
	public void onVideoReady()
	{
		__.videoManager.playVideo(__.getView());
	}

	@Override
	public void onVideoClicked()
	{
	}

	@Override
	public void onVideoStartPlayed()
	{
	}

	@Override
	public void onVideoClosed()
	{
	}
}
