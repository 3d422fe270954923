package com.Melbevo.news.utils.timer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Date;
import java.util.Locale;

/**
 * Counts down to a date (a match's kick-off) as "days : hours : minutes : seconds", refreshed
 * every second while the view is attached. It stops at zero.
 */
public class Counter extends AppCompatTextView {
    private Date date;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (show())
                postDelayed(this, 1000);
        }
    };

    public Counter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(Date date) {
        this.date = date;
        removeCallbacks(tick);
        if (show() && isAttachedToWindow())
            postDelayed(tick, 1000);
    }

    /**
     * Writes the time left; true while there is some left.
     */
    private boolean show() {
        if (date == null)
            return false;
        long left = Math.max(0, (date.getTime() - System.currentTimeMillis()) / 1000);
        setText(String.format(Locale.ENGLISH, "%02d : %02d : %02d : %02d",
                left / 86400, left % 86400 / 3600, left % 3600 / 60, left % 60));
        return left > 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(tick);
        if (show())
            postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
