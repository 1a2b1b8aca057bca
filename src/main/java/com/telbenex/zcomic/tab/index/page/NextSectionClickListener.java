/*
 * Moves the reader to the next section when the next button is tapped. At the last section it
 * shows a toast, and a paid section opens the pay or login popup instead of scrolling.
 */
package com.telbenex.zcomic.tab.index.page;

import android.view.View;

import com.telbenex.zcomic.R;

class NextSectionClickListener implements View.OnClickListener {
	private final ReadActivity activity;

	NextSectionClickListener(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.nextSectionIds.containsKey(activity.sectionId)) {
			activity.showTopCustomTaost(activity.getResources().getString(R.string.dimoluole));
			return;
		}
		boolean needPay = activity.sectionNeedPay.get(activity.nextSectionIds.get(activity.sectionId));
		if (needPay) {
			// Tells the pay, video and payFinish paths to target the next section rather than the
			// previous one.
			activity.useNextSection = true;
			if (activity.getPresneter().isLogin()) {
				activity.showPayPop(activity.nextButton);
				return;
			}
			activity.showLoginPop();
			return;
		}
		int myNowSectionItemSize = activity.sectionItemCounts.get(activity.sectionId);
		// A value of -1 means no item is laid out, so the offset starts from 0.
		int from = activity.layoutManager.findFirstVisibleItemPosition() == -1 ?
				0 : activity.layoutManager.findFirstVisibleItemPosition();
		// With from 20, 10 pages and itemPosition 3, 20 + 7 + 1 = 28 is the next section's first
		// page.
		int scrollPos = from
				+ (myNowSectionItemSize - activity.itemPosition)
				+ 1;
		activity.recyclerView.scrollToPosition(scrollPos);
	}
}
