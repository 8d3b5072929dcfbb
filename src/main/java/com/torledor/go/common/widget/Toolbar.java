/*
 * Builds a fixed-height title bar entirely in code. The constructor adds a clickable text arrow on
 * the start side and a single-line centred title, then copies android:text from the layout
 * attributes into the title. Arrow clicks go through a field that is read at click time, so
 * setOnLeftClickListener can be called before or after inflation and can be replaced later. All
 * sizes come from dp, which scales by screen density.
 */
package com.torledor.go.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Title bar: a back arrow on the left and a centered title. The title comes from android:text.
 * Without an OnLeftClickListener the arrow does nothing.
 */
public class Toolbar extends FrameLayout {

    private final TextView tvLeft;
    private final TextView tvTitle;

    private OnLeftClickListener onLeftClickListener;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 48dp is used three times: as the bar's minimum height, as the arrow's square size and as
        // each title margin. At density 2 that is 96px.
        int height = dp(48);
        setMinimumHeight(height);

        tvLeft = new TextView(context);
        tvLeft.setText("<");
        tvLeft.setContentDescription("返回");
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvLeft.setTextColor(Color.parseColor("#333333"));
        tvLeft.setGravity(Gravity.CENTER);
        // The listener field is checked on every click rather than captured here, so both a null
        // listener and one set later work.
        tvLeft.setOnClickListener(v -> {
            if (onLeftClickListener != null) {
                onLeftClickListener.onClick(v);
            }
        });
        addView(tvLeft, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Keeps a long title clear of the arrow on both sides.
        titleParams.leftMargin = height;
        titleParams.rightMargin = height;
        addView(tvTitle, titleParams);

        // Reads android:text from the XML attributes. With no attributes or no text, getText gives
        // null and the title stays empty. The array is recycled as soon as the value has been
        // taken.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();
        if (title != null) {
            tvTitle.setText(title);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * @param color a resolved colour, not a resource id
     */
    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * @param colorRes a colour resource id
     */
    public void setTitleColor(int colorRes) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * @param colorRes a colour resource id
     */
    public void setLeftImageViewTint(int colorRes) {
        // The arrow is a text glyph, so its tint is applied as its text colour.
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    /**
     * Adds 0.5 before the int cast so the result rounds to the nearest pixel: dp(3) at density 1.5
     * gives 4.5 + 0.5 = 5 pixels.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnLeftClickListener {
        void onClick(View v);
    }
}
