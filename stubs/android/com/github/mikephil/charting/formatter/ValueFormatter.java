/*
 * Stand-in for MPAndroidChart 3.x's ValueFormatter (not served): turns an axis value into its
 * label.
 */
package com.github.mikephil.charting.formatter;

/** Subclasses override {@link #getFormattedValue(float)}. */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
