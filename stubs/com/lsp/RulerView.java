// Stand-in for com.lsp.RulerView (com.github.superSp:RulerView v1.5), which no registry serves. Written from the
// app's caller RadioDetailsFragment: the radio tuner (setMinScale, setMaxScale, setFirstScale and
// OnChooseResulterListener, which the fragment implements).
package com.lsp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * A horizontal scale from the minimum to the maximum whole number, with a small tick every 0.1
 * and a numbered tick at every whole number. Dragging moves the scale under a fixed centre line;
 * the value under the line (one decimal, e.g. "95.3") goes to onScrollResult while it changes and
 * to onEndResult when the finger lifts. setFirstScale moves the scale without telling the
 * listener.
 */
public class RulerView extends View {

    /**
     * Receives the value under the centre line as text with one decimal.
     */
    public interface OnChooseResulterListener {
        void onEndResult(String result);

        void onScrollResult(String result);
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centrePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpacing;
    private OnChooseResulterListener listener;
    private int minScale = 0;
    private int maxScale = 100;
    // The value in tenths, so 95.3 is 953 and steps stay exact.
    private int tenths;
    private float lastX;
    private float dragRemainder;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickSpacing = 8 * density;
        tickPaint.setColor(Color.parseColor("#9E9E9E"));
        tickPaint.setStrokeWidth(density);
        tickPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        tickPaint.setTextAlign(Paint.Align.CENTER);
        centrePaint.setColor(Color.parseColor("#E53935"));
        centrePaint.setStrokeWidth(2 * density);
    }

    public void setMinScale(int minScale) {
        this.minScale = minScale;
        tenths = clamp(tenths);
        invalidate();
    }

    public void setMaxScale(int maxScale) {
        this.maxScale = maxScale;
        tenths = clamp(tenths);
        invalidate();
    }

    /**
     * Puts the scale at the value, rounded to one decimal and kept inside the range.
     */
    public void setFirstScale(float firstScale) {
        tenths = clamp(Math.round(firstScale * 10));
        invalidate();
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragRemainder = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging to the left brings higher values under the centre line.
                dragRemainder += lastX - event.getX();
                lastX = event.getX();
                int steps = (int) (dragRemainder / tickSpacing);
                if (steps != 0) {
                    dragRemainder -= steps * tickSpacing;
                    int moved = clamp(tenths + steps);
                    if (moved != tenths) {
                        tenths = moved;
                        invalidate();
                        if (listener != null) {
                            listener.onScrollResult(format());
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onEndResult(format());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centreX = getWidth() / 2f;
        float height = getHeight();
        int visibleTicks = (int) (centreX / tickSpacing) + 1;
        for (int t = Math.max(minScale * 10, tenths - visibleTicks); t <= Math.min(maxScale * 10, tenths + visibleTicks); t++) {
            float x = centreX + (t - tenths) * tickSpacing;
            boolean whole = t % 10 == 0;
            canvas.drawLine(x, 0, x, height * (whole ? 0.5f : 0.25f), tickPaint);
            if (whole) {
                canvas.drawText(String.valueOf(t / 10), x, height * 0.85f, tickPaint);
            }
        }
        canvas.drawLine(centreX, 0, centreX, height * 0.6f, centrePaint);
    }

    private int clamp(int value) {
        return Math.max(minScale * 10, Math.min(maxScale * 10, value));
    }

    private String format() {
        // Locale.US keeps ASCII digits and a dot, which the callers parse with Float.parseFloat.
        return String.format(Locale.US, "%.1f", tenths / 10f);
    }
}
