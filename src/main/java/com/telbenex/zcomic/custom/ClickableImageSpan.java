/*
 * Image span that leaves onClick to subclasses; SpanClickMovementMethod calls it when a touch
 * lifts over the span.
 */
package com.telbenex.zcomic.custom;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * 可点击的图片 Span，点击由 SpanClickMovementMethod 分发
 */
public abstract class ClickableImageSpan extends ImageSpan {

    public ClickableImageSpan(Drawable drawable) {
        super(drawable);
    }

    public abstract void onClick(View view);
}
