/*
 * Turns SeekBar on its side: width and height are swapped on their way into its size and measure
 * code, the canvas is rotated before it draws, and a touch's height above the bottom padding
 * becomes progress.
 */
package android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A SeekBar drawn and dragged vertically, 0 at the bottom; progress and listener are SeekBar's.
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        c.rotate(-90);
        // After this, a SeekBar point (x, y) lands at (y, getHeight() - x), so x = 0 is drawn at
        // the bottom edge.
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int track = getHeight() - getPaddingTop() - getPaddingBottom();
                float fromBottom = getHeight() - getPaddingBottom() - event.getY();
                // Example: height 200 with 10 px padding at each end gives track 180; y = 100 is
                // 90 above the bottom padding, so with max 100 progress is 50. A touch past either
                // padding is clamped to 0 or max, and a track of 0 or less gives 0.
                int progress = track > 0 ? Math.round(getMax() * fromBottom / track) : 0;
                setProgress(Math.max(0, Math.min(getMax(), progress)), true);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            default:
                break;
        }
        return true;
    }
}
