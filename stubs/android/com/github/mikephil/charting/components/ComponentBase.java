/*
 * Stand-in for MPAndroidChart 3.x's ComponentBase (not served): the part of a chart's component
 * that the app sets. Part of a renderer stand-in: components are not drawn.
 */
package com.github.mikephil.charting.components;

/** A chart component (axis, legend, description); only whether it is enabled is kept. */
public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** Text is not drawn by this stand-in. */
    public void setTextColor(int color) {
    }

    /** Text is not drawn by this stand-in. */
    public void setTextSize(float size) {
    }
}
