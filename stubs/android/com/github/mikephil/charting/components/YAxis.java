/*
 * Stand-in for MPAndroidChart 3.x's YAxis (not served). Part of a renderer stand-in.
 */
package com.github.mikephil.charting.components;

/** A vertical axis (the chart has a left and a right one). */
public class YAxis extends AxisBase {
}
