/*
 * Tracks the reading position on each scroll of the reader list and finds the sort, item id and
 * section of the first visible page. It shows a toast at either end of the list. When the reader
 * is about to cross into a section marked as needing payment, it cancels the gesture, scrolls back
 * and opens the pay or login popup. Per-section maps on the activity drive these checks: sorts,
 * item counts, start indexes, next and previous ids, and need-pay flags. It then writes the
 * position back to the activity and updates the seekbar and page labels.
 */
package com.telbenex.zcomic.tab.index.page;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.telbenex.zcomic.R;

class PageScrollListener extends RecyclerView.OnScrollListener
{
	final ReadActivity __activity;

	PageScrollListener(final ReadActivity activity)
	{
		__activity = activity;
	}

	@Override
	public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy)
	{
		super.onScrolled(recyclerView, dx, dy);
		int indexTemp = 0;
		// findFirstVisibleItemPosition returns -1 when nothing is laid out. Index 0 is used then,
		// which still needs at least one data item.
		if (__activity.layoutManager.findFirstVisibleItemPosition() == -1)
		{
			indexTemp = 0;
		}
		else
		{
			indexTemp = __activity.layoutManager.findFirstVisibleItemPosition();
		}
		int sort = __activity.readAdapter.getDatas().get(indexTemp).getSort();
		String itemSectionId = __activity.readAdapter.getDatas().get(indexTemp).getId();
		String sectionId = __activity.readAdapter.getDatas().get(indexTemp).getSectionId();
		// Both lookups unbox Integer values, so every section id in the data must be present in
		// sectionSorts and sectionItemCounts.
		int sectionPage = __activity.sectionSorts.get(sectionId);
		int itemCount = __activity.sectionItemCounts.get(sectionId);

		if (dy > 0)
		{

			if (__activity.layoutManager.findLastVisibleItemPosition() == -1)
			{
				indexTemp = 0;
			}
			else
			{
				indexTemp = __activity.layoutManager.findLastVisibleItemPosition();
			}

			//仅仅提示一次
			if (indexTemp >= __activity.readAdapter.getItemCount() - 1 && __activity.pendingIndex != indexTemp)
			{
				__activity.showTopCustomTaost(__activity.getResources().getString(R.string.last_page));
			}
			// Blocks forward movement when the next section needs payment and the current page's
			// sort has reached its section's item count, for example sort 20 in a 20-page section.
			if (__activity.nextSectionIds.containsKey(sectionId) && __activity.sectionNeedPay.get(__activity.nextSectionIds.get(sectionId)) && sort >= __activity.sectionItemCounts.get(sectionId))
			{
				//中断当前滑动
				__activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
				if (indexTemp > __activity.sectionStartIndex.get(sectionId) - 1)
					__activity.recyclerView.scrollToPosition(__activity.sectionStartIndex.get(sectionId) - 1);
				// Records that the blocked section is the next one; the upward branch stores false
				// for the previous one.
				__activity.useNextSection = true;
				if (__activity.getPresneter().isLogin())
				{
					__activity.showPayPop(__activity.recyclerView);
				}
				else
				{
					__activity.showLoginPop();
				}
			}

		}
		else
		{

			if (__activity.layoutManager.findFirstVisibleItemPosition() == -1)
			{
				indexTemp = 0;
			}
			else
			{
				indexTemp = __activity.layoutManager.findFirstVisibleItemPosition();
			}

			//仅仅提示一次
			if (indexTemp <= 0 && dy != 0 && __activity.pendingIndex != indexTemp)
			{
				__activity.showTopCustomTaost(__activity.getResources().getString(R.string.first_page));
			}

			//上滑到达付费章
			if (__activity.prevSectionIds.containsKey(sectionId) && __activity.sectionNeedPay.get(__activity.prevSectionIds.get(sectionId)) && sort == 1 && dy != 0)
			{
				//中断当前滑动
				__activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
				if (indexTemp > __activity.sectionStartIndex.get(__activity.prevSectionIds.get(sectionId)))
					__activity.recyclerView.scrollToPosition(__activity.sectionStartIndex.get(__activity.prevSectionIds.get(sectionId)));
				__activity.useNextSection = false;
				if (__activity.getPresneter().isLogin())
				{
					__activity.showPayPop(__activity.recyclerView);
				}
				else
				{
					__activity.showLoginPop();
				}
			}
		}

		// The seekbar uses zero-based values: at page 5 of a 20-page section, the range is 0..19
		// and the value is 4.
		if (__activity.seekBarShown)
		{
			__activity.seekBar.setRange(0, itemCount - 1);
			__activity.seekBar.setValue(sort - 1);
		}

		// Saved for the next callback's toast checks and for the rest of the activity.
		__activity.pendingIndex = indexTemp;
		__activity.itemPosition = sort;
		__activity.itemSectionId = itemSectionId;
		__activity.sectionId = sectionId;
		__activity.sectionPage = sectionPage;

		// For example, sort 5 in section 3 with 20 items shows section 3 and "5/20".
		__activity.pageInfoText.setText("第" + sectionPage + "话      " + sort + "/" + itemCount);
		__activity.sectionText.setText("第" + sectionPage + "话");
	}
}
