/*
 * Stand-in for MPAndroidChart 3.x's LineData (not served): the data sets of a line chart and the
 * range their points span.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The lines of a chart; {@link #notifyDataChanged()} recomputes the span after edits. */
public class LineData {

    private final List<ILineDataSet> mDataSets;
    private float mXMin, mXMax, mYMin, mYMax;
    private int mEntryCount;

    public LineData(ILineDataSet... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<ILineDataSet>() : dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    /** Recomputes the smallest and largest x and y over all points. */
    public void notifyDataChanged() {
        mEntryCount = 0;
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets) {
            for (Entry e : set.getValues()) {
                mEntryCount++;
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mEntryCount == 0) {
            mXMin = mXMax = mYMin = mYMax = 0f;
        }
    }

    public int getEntryCount() {
        return mEntryCount;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }
}
