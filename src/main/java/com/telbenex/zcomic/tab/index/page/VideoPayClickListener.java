/*
 * Starts the presenter's video option for the neighbouring section picked by useNextSection,
 * passing the same comic and position data as the pay option.
 */
package com.telbenex.zcomic.tab.index.page;

import android.view.View;

class VideoPayClickListener implements View.OnClickListener {
	private final ReadActivity activity;

	VideoPayClickListener(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Cleared so that dismissing the pay popup afterwards does not finish the reader.
		activity.finishOnDismiss = false;
		activity.getPresneter().showVideo(
				activity.comicAuthor, activity.comicId,
				activity.comicImage, activity.sectionCount, activity.appName,
				(activity.useNextSection ? activity.nextSectionIds : activity.prevSectionIds).get(activity.sectionId),
				activity.sectionSorts.get((activity.useNextSection ? activity.nextSectionIds : activity.prevSectionIds).get(activity.sectionId)),
				activity.itemSectionId, activity.itemPosition);
	}
}
