/*
 * Stand-in for MPAndroidChart 3.x's XAxis (not served). Part of a renderer stand-in.
 */
package com.github.mikephil.charting.components;

/** The chart's horizontal axis. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    protected XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
