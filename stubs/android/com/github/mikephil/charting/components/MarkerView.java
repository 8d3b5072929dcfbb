/*
 * Stand-in for MPAndroidChart 3.x's MarkerView (not served): the pop-up a chart shows over a
 * touched value. Part of a renderer stand-in: the chart keeps it but highlights nothing, so it is
 * never shown.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;

/** A marker built on a Context, with its content inflated from a layout (0 = none). */
public class MarkerView extends RelativeLayout {

    private LineChart mChart;

    public MarkerView(Context context) {
        this(context, 0);
    }

    public MarkerView(Context context, int layoutResource) {
        super(context);
        if (layoutResource != 0) {
            LayoutInflater.from(context).inflate(layoutResource, this, true);
        }
    }

    /**
     * This is a strong reference here; MPAndroidChart holds the chart in a WeakReference.
     */
    public void setChartView(LineChart chart) {
        mChart = chart;
    }

    public LineChart getChartView() {
        return mChart;
    }
}
