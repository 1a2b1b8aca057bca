/*
 * Builds, in code, a centered horizontal row holding a 20 dp spinner and a loading label, and
 * hands itself to the refresh layout as the footer view.
 */
package com.telbenex.zcomic.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.telbenex.baselibrary.size.DisplayUtil;

/**
 * 上拉加载更多时显示的底部视图
 */
public class RefreshFooterView extends LinearLayout implements RefreshFooter {

    public RefreshFooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The same 10 dp value sets the row's top and bottom padding and the gap between the
        // spinner and the label.
        int padding = DisplayUtil.dp2px(context, 10);
        setPadding(0, padding, 0, padding);
        ProgressBar progressBar = new ProgressBar(context);
        int size = DisplayUtil.dp2px(context, 20);
        addView(progressBar, new LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setText("正在加载...");
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
    }

    @Override
    public View getView() {
        return this;
    }
}
