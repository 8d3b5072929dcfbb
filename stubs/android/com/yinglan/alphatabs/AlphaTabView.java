/*
 * Stand-in for AlphaTabsIndicator's AlphaTabView (com.yinglan.alphatabs, not served): one tab, a
 * text (android:text) whose colour shows whether it is selected.
 */
package com.yinglan.alphatabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A tab of an {@link AlphaTabsIndicator}. */
public class AlphaTabView extends TextView {

    private static final int COLOR_SELECTED = Color.rgb(255, 140, 0);
    private static final int COLOR_NORMAL = Color.rgb(102, 102, 102);

    public AlphaTabView(Context context) {
        this(context, null);
    }

    /**
     * Only the text colour shows selection here, in fixed colours; the library's tab fades between
     * its normal and selected icons.
     */
    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(COLOR_NORMAL);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }
}
