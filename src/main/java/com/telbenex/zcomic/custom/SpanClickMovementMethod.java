/*
 * Touch handler for TextViews that, on down and up, finds a ClickableImageSpan under the finger.
 * Down selects the span's text and up calls its onClick, while any other touch goes to
 * LinkMovementMethod.
 */
package com.telbenex.zcomic.custom;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 在 LinkMovementMethod 的基础上，把点击分发给文字中的 ClickableImageSpan
 */
public class SpanClickMovementMethod extends LinkMovementMethod {

    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static SpanClickMovementMethod instance;

    public static SpanClickMovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanClickMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into layout coordinates by removing padding and adding
            // scroll, so scrolled text maps to the right character offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableImageSpan[] spans = buffer.getSpans(off, off, ClickableImageSpan.class);
            if (spans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(widget);
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                }
                // Consuming the event keeps LinkMovementMethod from also handling it.
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
