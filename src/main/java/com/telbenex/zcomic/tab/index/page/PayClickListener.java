/*
 * Buys the neighbouring section picked by useNextSection when the popup's pay option is tapped and
 * the balance is at least 5; otherwise it shows a toast.
 */
package com.telbenex.zcomic.tab.index.page;

import android.view.View;

import com.telbenex.zcomic.R;

class PayClickListener implements View.OnClickListener {
	private final ReadActivity activity;

	PayClickListener(ReadActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.getPresneter().getMoney() >= 5) {
			// Cleared so that the pay popup being dismissed after purchase does not finish the
			// reader through PopupDismissListener.
			activity.finishOnDismiss = false;
			activity.showLoading();
			activity.getPresneter().payMoney(activity.comicAuthor, activity.comicId,
					activity.comicImage, activity.sectionCount, activity.appName,
					(activity.useNextSection ? activity.nextSectionIds : activity.prevSectionIds).get(activity.sectionId),
					activity.sectionSorts.get((activity.useNextSection ? activity.nextSectionIds : activity.prevSectionIds).get(activity.sectionId)),
					activity.itemSectionId, activity.itemPosition);
			return;
		}
		activity.showTopCustomTaost(activity.getResources().getString(R.string.youzhidibuzu));
	}
}
