/*
 * Clickable header that pairs a label with an arrow showing a sort direction. It starts descending
 * with a grey "↓", and each tap on the view or its label flips the direction, updates the arrow
 * and reports the new direction with the id given in setCallback.
 */
package com.torledor.go.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sort header: a label (android:text) and an arrow. Each tap turns the order between ascending
 * and descending and reports it to the Callback with the id given in setCallback.
 */
public class PriceUpDownView extends LinearLayout {

    private final TextView tvLabel;
    private final TextView tvArrow;

    /**
     * False means descending, which is the starting state before any tap.
     */
    private boolean isUp;

    /**
     * Handed back to the callback unchanged, so one Callback can serve several headers.
     */
    private int callbackId;

    private Callback callback;

    public PriceUpDownView(Context context) {
        this(context, null);
    }

    public PriceUpDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceUpDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Reads android:text from the layout as the label; null if absent.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence label = a.getText(0);
        a.recycle();

        tvLabel = new TextView(context);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvLabel.setTextColor(Color.parseColor("#333333"));
        tvLabel.setText(label);
        addView(tvLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvArrow = new TextView(context);
        tvArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvArrow.setTextColor(Color.parseColor("#999999"));
        tvArrow.setText("↓");
        addView(tvArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        OnClickListener toggle = this::toggle;
        setOnClickListener(toggle);
        // A tap on the label counts as a tap on the whole view.
        tvLabel.setOnClickListener(toggle);
    }

    public void setText(String text) {
        tvLabel.setText(text);
    }

    /**
     * @param id handed back to the callback with every change
     */
    public void setCallback(int id, Callback callback) {
        this.callbackId = id;
        this.callback = callback;
    }

    private void toggle(View v) {
        // The first tap turns it ascending: "↑" in orange. The second returns to "↓" in grey.
        isUp = !isUp;
        tvArrow.setText(isUp ? "↑" : "↓");
        tvArrow.setTextColor(Color.parseColor(isUp ? "#FF6600" : "#999999"));
        // Taps before setCallback still flip the arrow but report nothing.
        if (callback != null) {
            callback.getStatus(callbackId, isUp);
        }
    }

    public interface Callback {
        /**
         * Called after every tap with the new direction; true means ascending.
         */
        void getStatus(int id, boolean isUp);
    }
}
