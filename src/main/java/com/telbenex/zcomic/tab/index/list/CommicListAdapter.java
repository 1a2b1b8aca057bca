/*
 * Binds each comic to a list row: a cover image with rounded corners and a placeholder, the title,
 * author and description, and up to three comma-separated labels shown in the first three TextView
 * children of the row's linear layout.
 */
package com.telbenex.zcomic.tab.index.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.PagedResult;

import app.adapter.SingleTypeAdapter;
import app.adapter.ViewHolder;
import app.image.ImageUtil;

/**
 * 漫画列表
 */
class CommicListAdapter extends SingleTypeAdapter<PagedResult.ComicItem> {
	CommicListAdapter(CommicListActivity activity, Context context, int layoutResId) {
		super(context, layoutResId);
		this.activity = activity;
	}

	final CommicListActivity activity;

	@Override
	protected void convertItem(ViewHolder holder, PagedResult.ComicItem item, int position) {
		ImageUtil.getInstance().with(activity.activity)
			.placeholderResId(R.mipmap.app_img_error_radius)
			.setRoundRate(10).load(item.getImage()).setImageView((ImageView) holder.getView(R.id.img_avatar));
		holder.setText(R.id.text_comic_title, item.getAppName());
		holder.setText(R.id.text_writer, item.getAuthor());
		holder.setText(R.id.text_desc, item.getRemark());
		LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear_layout);
		String[] tags = item.getLabelName().split(",");
		// split drops trailing empty strings, so a label string made only of commas yields no
		// labels and returns before any tag view is touched.
		if (tags.length <= 0) {
			return;
		}
		((TextView) linearLayout.getChildAt(0)).setText(tags[0]);
		// The second label shows child 1 only when it exists; otherwise child 1 is hidden so an
		// earlier binding's label does not linger.
		if (tags.length >= 2) {
			((TextView) linearLayout.getChildAt(1)).setVisibility(View.VISIBLE);
			((TextView) linearLayout.getChildAt(1)).setText(tags[1]);
		} else {
			((TextView) linearLayout.getChildAt(1)).setVisibility(View.GONE);
		}
		if (tags.length >= 3) {
			// The third label shows only when the three labels together have at most 9 characters:
			// 2+3+4=9 shows it, while 3+3+4=10 falls through and hides child 2.
			if (tags[0].length() + tags[1].length() + tags[2]
				.length() <= 9) {
				((TextView) linearLayout.getChildAt(2)).setVisibility(View.VISIBLE);
				((TextView)
					linearLayout.getChildAt(2)).setText(tags[2]);
				return;
			}
		}
		((TextView) linearLayout.getChildAt(2)).setVisibility(View.GONE);
	}
}
