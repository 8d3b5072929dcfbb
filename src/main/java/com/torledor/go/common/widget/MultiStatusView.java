/*
 * FrameLayout that switches between its XML content children and a single full-size status
 * TextView showing loading, empty or error text. show() records the state, hides or shows every
 * content child and sets the status text. The status view's click handler forwards taps only in
 * the empty and error states, each to its own listener.
 */
package com.torledor.go.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps the content given in the layout and shows instead of it a loading, empty or error text.
 * A tap on the empty or error text goes to the listener set for that state.
 */
public class MultiStatusView extends FrameLayout {

    /**
     * Status codes kept in status; CONTENT hides the status text.
     */
    private static final int CONTENT = 0;
    private static final int LOADING = 1;
    private static final int EMPTY = 2;
    private static final int ERROR = 3;

    private final TextView tvStatus;

    /**
     * Read by the click handler to decide which listener, if any, gets a tap.
     */
    private int status = CONTENT;

    private OnClickListener emptyClickListener;
    private OnClickListener errorClickListener;

    public MultiStatusView(Context context) {
        this(context, null);
    }

    public MultiStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tvStatus = new TextView(context);
        tvStatus.setGravity(Gravity.CENTER);
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvStatus.setTextColor(Color.parseColor("#999999"));
        tvStatus.setVisibility(GONE);
        tvStatus.setOnClickListener(v -> {
            // Taps in the LOADING state, or with no listener set, do nothing.
            if (status == EMPTY && emptyClickListener != null) {
                emptyClickListener.onClick(v);
            } else if (status == ERROR && errorClickListener != null) {
                errorClickListener.onClick(v);
            }
        });
        // Added before the layout's children, so every other child is content.
        addView(tvStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showContent() {
        // A null text clears the status view while it is hidden.
        show(CONTENT, null);
    }

    public void showLoading() {
        show(LOADING, "加载中...");
    }

    public void showEmpty() {
        show(EMPTY, "暂无数据");
    }

    public void showError() {
        show(ERROR, "加载失败，点击重试");
    }

    public void setEmptyClickListener(OnClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public void setErrorClickListener(OnClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }

    private void show(int status, String text) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != tvStatus) {
                // Every non-status child follows the state, so children added later are hidden or
                // shown on the next call.
                child.setVisibility(status == CONTENT ? VISIBLE : GONE);
            }
        }
        tvStatus.setText(text);
        // The status view covers the whole frame and is visible in every state except CONTENT.
        tvStatus.setVisibility(status == CONTENT ? GONE : VISIBLE);
    }
}
