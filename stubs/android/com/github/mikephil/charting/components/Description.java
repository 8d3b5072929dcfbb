/*
 * Stand-in for MPAndroidChart 3.x's Description (not served). Part of a renderer stand-in: not
 * drawn.
 */
package com.github.mikephil.charting.components;

/** The chart's description text. */
public class Description extends ComponentBase {
}
