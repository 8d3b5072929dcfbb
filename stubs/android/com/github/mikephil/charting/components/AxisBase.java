/*
 * Stand-in for MPAndroidChart 3.x's AxisBase (not served): an axis's settings. Part of a renderer
 * stand-in: axes are not drawn; the chart uses only the axis minimum to scale its lines.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Settings common to the x and y axes. */
public abstract class AxisBase extends ComponentBase {

    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;
    protected ValueFormatter mValueFormatter;

    /** Fixes the lowest value shown on this axis. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    // Grid lines, labels and the axis line are not drawn by this stand-in.

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setAxisLineWidth(float width) {
    }

    public void setGranularity(float granularity) {
    }

    public void setLabelCount(int count) {
    }

    public void setLabelCount(int count, boolean force) {
    }
}
