/*
 * Stand-in for MPAndroidChart 3.x's ILineDataSet (not served): what a line chart reads from a
 * data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** One line of a line chart. */
public interface ILineDataSet {

    String getLabel();

    List<Entry> getValues();

    int getColor();

    float getLineWidth();
}
