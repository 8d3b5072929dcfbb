/*
 * Stand-in for MPAndroidChart 3.x's ComponentBase (not served): the state shared by the chart's
 * parts. Part of a renderer stand-in: the state is kept, little of it is drawn.
 */
package com.github.mikephil.charting.components;

/** Enabled flag, text colour and text size of a chart part. */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = 0xFF000000;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }
}
