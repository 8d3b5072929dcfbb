/*
 * Drives two MPAndroidChart line charts, one for order counts and one for income, over four date
 * ranges chosen by a type code from 1 to 4. The constructor styles both charts. On the first
 * setData call for a type, getData copies the OrderNum list into that type's label, count and
 * income lists; later calls for that type ignore the new data and redraw from those cached lists.
 * setChartData and setIncomeDate turn the cached strings into entries whose x is the list index,
 * and install a formatter that maps each index back to its label.
 */
package com.torledor.shunlurider.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.torledor.shunlurider.entity.onway.OrderNum;

import java.util.ArrayList;
import java.util.List;

public class ChartUtils {
    /**
     * Each flag is set at the start of loading its range and is never cleared. From then on,
     * setData redraws that range from its cached lists and never reads new data for it, even if
     * the first load was empty.
     */
    boolean dayIsRepeat = false;//记录日数据是否已加载
    boolean beforeDayIsRepeat = false;
    boolean monthIsRepeat = false;//记录月数据是否已加载
    boolean yearIsRepeat = false;//记录年数据是否已加载

    /**
     * Holds the list passed to the most recent load; only getData reads it.
     */
    private List<OrderNum> list;
    /**
     * Per the switch cases, 1 is the seven days before, 2 the recent seven days, 3 the current
     * month and 4 the past year. The value is also used as each dataset's label.
     */
    private int type = 1; //表示哪种日期折线

    /**
     * For every range, the label, order count and income lists are filled together from the same
     * OrderNum, so index i in each list refers to the same point.
     */
    private ArrayList<String> yDayIncome = new ArrayList<>();//表示每天的收益
    private ArrayList<String> yBeforeDayIncome = new ArrayList<>();//表示前七天每天的收益
    private ArrayList<String> yMonthIncome = new ArrayList<>();//表示每天的收益
    private ArrayList<String> yYearIncome = new ArrayList<>();//表示每年的收益

    private LineChart orderChart;//订单图表
    private LineChart incomeChart;//收益图表
    private Context context;

    private ArrayList<String> yDay = new ArrayList<>();//表示每天的订单数量
    private ArrayList<String> xDay = new ArrayList<>();//表示每天

    private ArrayList<String> xMonth = new ArrayList<>();//表示每天
    private ArrayList<String> yMonth = new ArrayList<>();//表示每天的订单数量

    private ArrayList<String> xBeforeDay = new ArrayList<>();//表示日期
    private ArrayList<String> yBeforeDay = new ArrayList<>();//表示前七天每天的订单数量

    private ArrayList<String> xYear = new ArrayList<>();//表示年份
    private ArrayList<String> yYear = new ArrayList<>();//表示年份的订单数量

    /**
     * Only styles the charts; nothing is drawn until setData is called, and each setData call
     * overwrites the dateType stored here.
     */
    public ChartUtils(int dateType, LineChart orderChart, LineChart incomeChart, Context context) {
        this.type = dateType;
        this.orderChart = orderChart;
        this.incomeChart = incomeChart;
        this.context = context;
        intiChartView(orderChart);//订单折线图
        intiChartView(incomeChart);//收益折线图
    }

    /**
     *  初始化折线图表
     */
    private void intiChartView(LineChart lineChart) {

        //设置触摸
        lineChart.setTouchEnabled(true);
        //可拖拽
        lineChart.setDragEnabled(true);
        //不可缩放
        lineChart.setScaleEnabled(false);
        //双指缩放
        lineChart.setPinchZoom(true);
        //不显示描述
        lineChart.getDescription().setEnabled(false);


        lineChart.getXAxis().setDrawGridLines(false); //不显示X轴网格线条
        lineChart.getAxisRight().setDrawGridLines(false); //不显示坐标网格线条
        lineChart.getAxisLeft().setDrawGridLines(false); //不显示坐标网格线条
        lineChart.getAxisRight().setEnabled(false);
        // Adds extra space on the left, top and right of the chart and none at the bottom.
        lineChart.setExtraOffsets(10, 10f, 10f, 0f);
        //获取左边的轴线
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(Color.GRAY);
        //获取右边的轴线
        YAxis rightAxis = lineChart.getAxisRight();
        //设置右边的轴线是否显示
        rightAxis.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴的显示位置
        xAxis.setTextSize(8f);//设置字体
        // Entries use their list index as x, starting at 0, so the axis starts there too.
        xAxis.setAxisMinimum(0f);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setAxisLineWidth(1f);
    }

    /**
     * 根据所选日期折线获取数据集合
     */
    private void getData() {
        // A type outside 1 to 4 matches no case, and nothing is loaded or drawn.
        switch (type) {
            case 1: //前七天数据
                // The flag is set before the list is read, so an empty list still marks the range
                // as loaded.
                beforeDayIsRepeat = true;
                for (int i = 0; i < list.size(); i++) {
                    //日期须为数字
                    Integer.parseInt(list.get(i).getDate());
                    xBeforeDay.add(list.get(i).getDate());
                    yBeforeDay.add(String.valueOf(list.get(i).getNumber()));
                    yBeforeDayIncome.add(String.valueOf(list.get(i).getIncome()));
                }
                // All three lists grow together, so this returns only when the list was empty; the
                // charts then keep whatever data they had before.
                if (yBeforeDay.size() == 0 && xBeforeDay.size() == 0) {
                    return;
                }
                //设置订单图表
                setChartData(xBeforeDay, yBeforeDay, type);
                orderChart.invalidate();
                //设置收益图表
                setIncomeDate(xBeforeDay, yBeforeDayIncome);
                incomeChart.invalidate();
                break;
            case 2: //近七天数据
                dayIsRepeat = true;
                for (int i = 0; i < list.size(); i++) {
                    //日期须为数字
                    Integer.parseInt(list.get(i).getDate());
                    xDay.add(list.get(i).getDate());
                    yDay.add(String.valueOf(list.get(i).getNumber()));
                    yDayIncome.add(String.valueOf(list.get(i).getIncome()));
                }
                if (yDay.size() == 0 && xDay.size() == 0) {
                    return;
                }
                //设置订单图表
                setChartData(xDay, yDay, type);
                //设置收益图表
                setIncomeDate(xDay, yDayIncome);
                incomeChart.invalidate();
                orderChart.invalidate();
                break;
            case 3: //本月数据
                monthIsRepeat = true;
                for (int i = 0; i < list.size(); i++) {
                    // Uses characters 8 and 9 of each date as the label, so every date must be at
                    // least ten characters long; for a yyyy-MM-dd string, that is the day of the
                    // month.
                    xMonth.add(list.get(i).getDate().substring(8, 10));
                    yMonth.add(String.valueOf(list.get(i).getNumber()));
                    yMonthIncome.add(String.valueOf(list.get(i).getIncome()));
                }
                if (xMonth.size() == 0 && yMonth.size() == 0) {
                    return;
                }
                //设置订单图表
                setChartData(xMonth, yMonth, type);
                orderChart.invalidate();
                //设置收益图表
                setIncomeDate(xMonth, yMonthIncome);
                incomeChart.invalidate();
                break;
            case 4: //近一年数据
                yearIsRepeat = true;
                for (int i = 0; i < list.size(); i++) {
                    // Year labels are used as given, with no numeric check.
                    xYear.add(list.get(i).getDate());
                    yYear.add(String.valueOf(list.get(i).getNumber()));
                    yYearIncome.add(String.valueOf(list.get(i).getIncome()));
                }
                if (xYear.size() == 0 && yYear.size() == 0) {
                    return;
                }
                //设置订单图表
                setChartData(xYear, yYear, type);
                orderChart.invalidate();
                //设置收益图表
                setIncomeDate(xYear, yYearIncome);
                incomeChart.invalidate();
                break;
        }
    }

    /**
     * 根据传过来的点的数量设置 订单折线图表数据
     */
    private void setChartData(List<String> xData, List<String> yData, int type) {
        // Granularity 2 keeps axis labels at least two indices apart, so with seven points, labels
        // can only land on every other point.
        orderChart.getXAxis().setGranularity(2f); //表示值的最小间隔
        orderChart.getXAxis().setLabelCount(6); //表示标签数量
        orderChart.getXAxis().setValueFormatter(new ValueFormatter() {  //格式化x轴标签
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to an index into xData. The formatter keeps a
                // reference to the list passed in, so it reads the cached list at draw time.
                int i = (int) value;
                if (xData.size() > i && i >= 0) { //防止越界闪退
                    return xData.get(i);
                }
                return "";
            }
        });
        orderChart.getAxisLeft().setAxisMinimum(0f);//设置起始值为0
        List<Entry> entries = new ArrayList<>();
        //循环加入数据
        for (int i = 0; i < yData.size(); i++) {
            // Each y string came from String.valueOf of a number, so Float.valueOf parses it back.
            // xData must be at least as long as yData, which holds because both are filled in
            // step.
            Entry entry = new Entry(i,//x轴的值
                    Float.valueOf(yData.get(i)),//y轴的坐标
                    xData.get(i)//想要在点上显示的文字
            );
            entries.add(entry);
        }
        /**
         * LineDataSet   这个是折线上的所有东西
         */
        LineDataSet lineDataSet = new LineDataSet(entries, "" + type);

        lineDataSet.setLineWidth(2f);    // 宽
        lineDataSet.setDrawCircles(false);  //去除点
        lineDataSet.setDrawValues(false);
        // Replaces any data the chart showed before; callers invalidate the chart afterwards so
        // that it redraws.
        orderChart.setData(new LineData(lineDataSet));
    }

    /**
     * 根据传过来的点的数量设置 收益折线图表数据
     */
    private void setIncomeDate(List<String> xData, List<String> yData) {
        // Mirrors setChartData for the income chart, with the same axis and label handling.
        incomeChart.getXAxis().setGranularity(2f); //表示值的最小间隔
        incomeChart.getXAxis().setLabelCount(6); //表示标签数量

        incomeChart.getXAxis().setValueFormatter(new ValueFormatter() {  //格式化x轴标签
            @Override
            public String getFormattedValue(float value) {
                int i = (int) value;
                if (xData.size() > i && i >= 0) { //防止越界闪退
                    return xData.get(i);
                }
                return "";
            }
        });
        incomeChart.getAxisLeft().setAxisMinimum(0f);//设置起始值为0
        List<Entry> entries = new ArrayList<>();
        //循环加入数据

        for (int i = 0; i < yData.size(); i++) {
            // Income strings are parsed back to float for the y values, and the label is attached
            // as the entry's data.
            Entry entry = new Entry(i,//x轴的值
                    Float.valueOf(yData.get(i)),//y轴的坐标
                    xData.get(i)//想要在点上显示的文字
            );
            entries.add(entry);
        }

        /**
         * LineDataSet   这个是折线上的所有东西
         */
        LineDataSet lineDataSet = new LineDataSet(entries, type + "");

        lineDataSet.setLineWidth(2f);    // 宽
        lineDataSet.setDrawCircles(false);  //去除点
        lineDataSet.setDrawValues(false);

        incomeChart.setData(new LineData(lineDataSet));
    }

    /**
     * @param data     表示传过来的数据
     */
    public void setData(List<OrderNum> data, int type) {
        // Stored first, so that getData's switch and setIncomeDate's label both use the new range.
        this.type = type;
        switch (type) {
            case 1: //前七天数据
                // data is only taken on the first request for this range; on later requests it is
                // ignored and the cached lists are redrawn.
                if (!beforeDayIsRepeat) {//未加载过则获取数据
                    this.list = data;
                    getData();
                } else {
                    //设置订单图表
                    setChartData(xBeforeDay, yBeforeDay, type);
                    orderChart.invalidate();
                    //设置收益图表
                    setIncomeDate(xBeforeDay, yBeforeDayIncome);
                    incomeChart.invalidate();
                }
                break;
            case 2://近七天数据
                if (!dayIsRepeat) {//未加载过则获取数据
                    this.list = data;
                    getData();
                } else {
                    //设置订单图表
                    setChartData(xDay, yDay, type);
                    orderChart.invalidate();
                    //设置收益图表
                    setIncomeDate(xDay, yDayIncome);
                    incomeChart.invalidate();
                }
                break;
            case 3://本月数据
                if (!monthIsRepeat) {//未加载过则获取数据
                    this.list = data;
                    getData();
                } else {
                    //设置订单图表
                    setChartData(xMonth, yMonth, type);
                    orderChart.invalidate();
                    //设置收益图表
                    setIncomeDate(xMonth, yMonthIncome);
                    incomeChart.invalidate();
                }
                break;
            case 4: //近一年数据
                if (!yearIsRepeat) {   //未加载过则获取数据
                    this.list = data;
                    getData();
                } else {
                    //设置订单图表
                    setChartData(xYear, yYear, type);
                    orderChart.invalidate();
                    //设置收益图表
                    setIncomeDate(xYear, yYearIncome);
                    incomeChart.invalidate();
                }
                break;
        }
    }

}
