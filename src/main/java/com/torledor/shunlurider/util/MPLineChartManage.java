/*
 * The constructor sets the chart up once. Each show call then replaces the chart's data with one
 * data set whose x values are list indexes, and points the x-axis formatter at labels built from
 * the same list, so labels and points line up by index. setChartFillDrawable and setMarkerView act
 * on the chart as it stands, and the fill applies only to data already shown.
 */
package com.torledor.shunlurider.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.torledor.shunlurider.entity.onway.OrderNum;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one line of a records list on a line chart: showTodayLineChart the order counts,
 * showLineChart the income, one point per time slot, labelled with the slot.
 * type: 1 yesterday and 2 today (by hour), 4 a month (by day), 5 a year (by month).
 */
public class MPLineChartManage {

    private final Context context;
    private final LineChart lineChart;

    public MPLineChartManage(Context context, LineChart lineChart) {
        this.context = context;
        this.lineChart = lineChart;
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps axis labels on whole x values, that is, on list indexes.
        xAxis.setGranularity(1f);
    }

    public void showTodayLineChart(List<OrderNum> list, String name, int color, int type) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // x is the index and y the count; the OrderNum rides along as the entry's data for
            // anything that reads it back, such as a marker.
            entries.add(new Entry(i, list.get(i).getNumber(), list.get(i)));
        }
        show(entries, labels(list, type), name, color);
    }

    public void showLineChart(List<OrderNum> list, String name, int color, int type) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Income is cast to float, the chart's value type.
            entries.add(new Entry(i, (float) list.get(i).getIncome(), list.get(i)));
        }
        show(entries, labels(list, type), name, color);
    }

    /**
     * The area under the line, drawn with the given drawable.
     */
    public void setChartFillDrawable(Drawable drawable) {
        LineData data = lineChart.getData();
        // Acts only when a show call has already set data. Called before that, it does nothing,
        // and the next show builds a new set without fill.
        if (data != null && data.getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);
            set.setDrawFilled(true);
            set.setFillDrawable(drawable);
            lineChart.invalidate();
        }
    }

    public void setMarkerView(Context context) {
        MarkerView marker = new MarkerView(context);
        marker.setChartView(lineChart);
        lineChart.setMarker(marker);
    }

    private void show(List<Entry> entries, List<String> labels, String name, int color) {
        LineDataSet set = new LineDataSet(entries, name);
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(1.5f);
        set.setCircleRadius(2f);
        set.setDrawValues(false);
        // A new formatter on each call captures this call's labels, so switching lists also
        // switches labels.
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int i = (int) value;
                // The value is truncated to an index, and values beyond the points get no label:
                // with 24 labels, 23.0 shows the last one and 24.0 shows empty text.
                return i >= 0 && i < labels.size() ? labels.get(i) : "";
            }
        });
        lineChart.setData(new LineData(set));
        lineChart.invalidate();
    }

    private static List<String> labels(List<OrderNum> list, int type) {
        List<String> labels = new ArrayList<>();
        for (OrderNum orderNum : list) {
            String date = orderNum.getDate();
            if (type == 1 || type == 2) {
                labels.add(date + "时");
            } else if (type == 4) {
                labels.add(date + "日");
            } else {
                // Types other than 1, 2 and 4, so 5 and any unknown type, get the month suffix.
                labels.add(date + "月");
            }
        }
        return labels;
    }
}
