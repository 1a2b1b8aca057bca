/*
 * Banner ad listener for the comic list screen that acts only when the ad is closed. It then
 * removes the banner's layout from the window's content root and empties the ad container; the
 * other ad events do nothing.
 */
package com.telbenex.zcomic.tab.index.list;

import android.view.View;
import android.view.ViewGroup;

import com.kuaiyou.loader.loaderInterface.AdViewBannerListener;

class BannerAdListener implements AdViewBannerListener {
	BannerAdListener(CommicListActivity activity) {
		this.activity = activity;
	}

	final CommicListActivity activity;

	@Override
	public void onAdReceived() {

	}

	@Override
	public void onAdClicked() {

	}

	@Override
	public void onAdClosed() {
		/**广告被关闭后的回调，移除此时的广告布局，释放资源*/
		if (activity.bannerAd != null) {
			ViewGroup parent =
				(ViewGroup) activity.findViewById(android.R.id.content);
			for (int i = 0; i < parent.getChildCount(); i++) {
				View child = parent.getChildAt(i);
				if (child == activity.bannerAd.getAdViewLayout())
					parent.removeView(activity.bannerAd.getAdViewLayout());
			}
		}
		// The container is emptied even when bannerAd is null.
		if (activity.adContainer != null) {
			activity.adContainer.removeAllViews();
		}

	}

	@Override
	public void onAdDisplayed() {

	}

	@Override
	public void onAdFailedReceived(String s) {

	}
}
