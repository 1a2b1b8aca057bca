/*
 * Binds each AppInfo in the comic type list to a row: the name goes into a text view and the icon
 * is loaded through ImageUtil into an image view, using the owning activity as the loading
 * context.
 */
package com.telbenex.zcomic.tab.index.type;

import android.content.Context;
import android.widget.ImageView;

import app.adapter.ViewHolder;
import app.adapter.SingleTypeAdapter;
import app.image.ImageUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.model.AppInfo;

class CommicTypeAdapter extends SingleTypeAdapter<AppInfo> {
    /**
     * Owning screen; its self reference supplies the image loader's context.
     */
    final CommicTypeActivity activity;

    CommicTypeAdapter(CommicTypeActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convertItem(ViewHolder holder, AppInfo item, int position) {
        holder.setText(R.id.tv_type_name, item.getName());
        // The icon is a path appended to the image host prefix. default_head shows until it loads.
        ImageUtil.getInstance().with(activity.self)
                .placeholderResId(R.mipmap.default_head)
                .load(ApiUrls.IMG_HOST + item.getIcon())
                .setImageView((ImageView) holder.getView(R.id.iv_pic));
    }
}
