/*
 * Truncates the intro text to fit two lines once the view has a measured width, then passes it to
 * setEllipsizedText or shows it whole. It unregisters itself after the first call, so later
 * layouts do not repeat the work.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class EllipsizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CommicDetailActivity activity;
    final TextView view;
    final String str;

    EllipsizeLayoutListener(CommicDetailActivity activity, TextView textView, String str) {
        this.activity = activity;
        this.view = textView;
        this.str = str;
    }

    @Override
    @SuppressLint("NewApi")
    public void onGlobalLayout() {
        int paddingStart = this.view.getPaddingLeft();
        int paddingEnd = this.view.getPaddingRight();
        TextPaint paint = this.view.getPaint();
        // two lines of width, minus room for the expand icon
        CharSequence truncatedText = TextUtils.ellipsize(str, paint,
                (this.view.getWidth() - paddingStart - paddingEnd) * 2 - this.view.getTextSize() * 3.0f,
                TextUtils.TruncateAt.END);
        // For example, a width of 700 with 20px padding each side and 40px text gives
        // (700-40)*2-120 = 1200px; a result shorter than the input means text was cut.
        if (truncatedText.length() < this.str.length()) {
            activity.setEllipsizedText(this.view, truncatedText, this.str);
        } else {
            this.view.setText(this.str);
        }
        // removeGlobalOnLayoutListener is the pre-16 name for the same removal.
        if (Build.VERSION.SDK_INT >= 16) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
