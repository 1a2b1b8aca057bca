/*
 * Moves the reader to the previous section when the prev button is tapped. It shows the same kind
 * of first-section toast and paid-section popups as the next button.
 */
package com.telbenex.zcomic.tab.index.page;

import android.view.View;

import com.telbenex.zcomic.R;

class PrevSectionClickListener implements View.OnClickListener {
	private final ReadActivity activity;

	PrevSectionClickListener(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.prevSectionIds.containsKey(activity.sectionId)) {
			activity.showTopCustomTaost(activity.getResources().getString(R.string.diyi));
			return;
		}
		boolean needPay = activity.sectionNeedPay.get(activity.prevSectionIds.get(activity.sectionId));
		if (needPay) {
			// Makes the pay, video and payFinish paths target the previous section.
			activity.useNextSection = false;
			if (activity.getPresneter().isLogin()) {
				activity.showPayPop(activity.prevButton);
				return;
			}
			activity.showLoginPop();
			return;
		}
		int from = activity.layoutManager.findFirstVisibleItemPosition() == -1 ?
				0 : activity.layoutManager.findFirstVisibleItemPosition();
		String nextId = activity.prevSectionIds.get(activity.sectionId);
		// With from 20, itemPosition 3 and an 8-page previous section, 20 - 3 + 1 - 8 = 10 is that
		// section's first page.
		int scrollPos = from
				- activity.itemPosition + 1 - activity.sectionItemCounts.get(nextId);
		activity.recyclerView.scrollToPosition(scrollPos);
	}
}
