/*
 * Image span placed at the end of truncated intro text; tapping it replaces introText with the
 * full text, which also drops the span and its icon.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.telbenex.zcomic.custom.ClickableImageSpan;

class ExpandTextSpan extends ClickableImageSpan {
    final CommicDetailActivity activity;
    final String text;

    ExpandTextSpan(CommicDetailActivity activity, Drawable drawable, String str) {
        super(drawable);
        this.activity = activity;
        this.text = str;
    }

    @Override
    public void onClick(View view) {
        this.activity.introText.setText(this.text);
    }
}
