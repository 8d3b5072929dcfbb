/*
 * Stand-in for AlphaTabsIndicator (com.yinglan.alphatabs, not served): a horizontal bar whose
 * direct children are the tabs.
 */
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A tap on a child, or {@link #setTabCurrenItem}, selects that tab and reports its index. */
public class AlphaTabsIndicator extends LinearLayout {

    private OnTabChangedListner listener;
    private int current;

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> setTabCurrenItem(index));
        }
        showSelected();
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        this.listener = listener;
    }

    /** Selects tab i and reports it to the listener. */
    public void setTabCurrenItem(int i) {
        if (i < 0 || i >= getChildCount()) {
            return;
        }
        current = i;
        showSelected();
        if (listener != null) {
            listener.onTabSelected(i);
        }
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == current);
        }
    }
}
