/*
 * TextView that counts down one second at a time on the main-thread handler while disabled, then
 * restores its earlier text and re-enables itself. start() drives the tick runnable and finish()
 * undoes it; detaching from the window also calls finish so that no callbacks outlive the view.
 */
package com.torledor.go.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Button text for sending an SMS code: start() shows "60s" down to "1s", disabled meanwhile, then
 * puts back the text it had.
 */
public class CountDownTextView extends TextView {

    private static final int SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Non-null only while a countdown runs, and doubles as the "counting" marker.
     */
    private CharSequence originalText;

    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Shows the current value and then decrements, so the display runs from "60s" to "1s".
            // The tick after "1s" finds 0 and finishes, about 60 seconds after start.
            if (remaining > 0) {
                setText(remaining + "s");
                remaining--;
                handler.postDelayed(this, 1000);
            } else {
                finish();
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // A second start while counting starts again from 60 and keeps the original text.
        if (originalText == null) {
            originalText = getText();
        }
        // Drops any pending tick so that two chains never run at once.
        handler.removeCallbacks(tick);
        remaining = SECONDS;
        setEnabled(false);
        // First tick runs synchronously, so "60s" appears at once.
        tick.run();
    }

    private void finish() {
        // Removes the next scheduled tick when finish is called early, as on detach.
        handler.removeCallbacks(tick);
        if (originalText != null) {
            setText(originalText);
            originalText = null;
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Restores text and enabled state and stops the handler, so a detached view leaves no
        // pending posts.
        finish();
    }
}
