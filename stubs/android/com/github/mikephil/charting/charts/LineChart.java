/*
 * Stand-in for MPAndroidChart 3.x's LineChart (not served). A renderer stand-in: a plain View
 * that keeps its data and settings and draws each data set as a simple polyline in its colour,
 * scaled to the view; no axes, labels, legend, fill, markers or animation are drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** A line chart: {@link #setData} then {@link #invalidate()} draws the lines. */
public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mExtraOffsets = new float[4];
    private LineData mData;
    private MarkerView mMarker;
    private boolean mDrawBorders;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** Takes in changes made to the data's points. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    /** No animation on this stand-in: the chart is redrawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    // Touch, drag and zoom: this stand-in's chart does not react to touch.

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
        invalidate();
    }

    /** Extra space (dp) kept free on the left, top, right and bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + mExtraOffsets[0] * density;
        float top = getPaddingTop() + mExtraOffsets[1] * density;
        float right = getWidth() - getPaddingRight() - mExtraOffsets[2] * density;
        float bottom = getHeight() - getPaddingBottom() - mExtraOffsets[3] * density;
        if (right <= left || bottom <= top) {
            return;
        }
        if (mDrawBorders) {
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(density);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        // Only these minimums are honoured, and each axis tops out at the data's maximum;
        // MPAndroidChart by default also pads the y range above and below.
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin();
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        float xSpan = Math.max(mData.getXMax() - xMin, 1e-6f);
        // All-equal y values leave a span of 1e-6, so the line lies on the bottom edge (y 5 with
        // minimum 5 maps to 0); MPAndroidChart widens a zero range by one on each side.
        float ySpan = Math.max(mData.getYMax() - yMin, 1e-6f);
        for (ILineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * density);
            List<Entry> values = set.getValues();
            // A set with one point draws nothing here, since a line needs two; MPAndroidChart also
            // draws circles at the points by default.
            for (int i = 1; i < values.size(); i++) {
                Entry a = values.get(i - 1);
                Entry b = values.get(i);
                canvas.drawLine(left + (a.getX() - xMin) / xSpan * (right - left),
                        bottom - (a.getY() - yMin) / ySpan * (bottom - top),
                        left + (b.getX() - xMin) / xSpan * (right - left),
                        bottom - (b.getY() - yMin) / ySpan * (bottom - top), mPaint);
            }
        }
    }
}
