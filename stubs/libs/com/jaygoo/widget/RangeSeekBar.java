// Stand-in for RangeSeekBar (com.jaygoo.widget, not served): a single-thumb seek bar over a float range; a drag
// or setValue moves the thumb and reports the value to the OnRangeChangedListener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float min = 0;
    private float max = 100;
    private float value;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The thumb size is fixed at 10 dp here, and the colours in onDraw are fixed too, because
        // the XML attributes are passed to View and never read. The library reads its own
        // attributes to size and colour the bar.
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    /** Moves the thumb to value (kept in range) and reports it with isFromUser false. */
    public void setValue(float value) {
        setValue(value, false);
    }

    private void setValue(float value, boolean fromUser) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.value, this.value, fromUser);
        }
    }

    /** The thumb's value, as {left, right} (one thumb: both the same). */
    public float[] getCurrentRange() {
        return new float[]{value, value};
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + thumbRadius;
        float y = getHeight() / 2f;
        float x = left + (max > min ? (value - min) / (max - min) : 0) * trackWidth();
        paint.setColor(0xFFD7D7D7);
        paint.setStrokeWidth(thumbRadius / 3);
        canvas.drawLine(left, y, left + trackWidth(), y, paint);
        paint.setColor(0xFFF88F35);
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float fraction = (event.getX() - getPaddingLeft() - thumbRadius) / trackWidth();
        float touched = min + Math.max(0, Math.min(1, fraction)) * (max - min);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    // isLeft is always true in this stub because it has only one thumb. The
                    // library reports which of its thumbs the touch started on.
                    listener.onStartTrackingTouch(this, true);
                }
                setValue(touched, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(touched, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setValue(touched, true);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
