/*
 * Drives the "me" tab of the rider signed in with the approved wash token and checks its labels
 * and two line charts. openMe waits until the order chart holds 24 hourly points, so each test
 * starts on the yesterday view with its data already in. points reads a chart's first data set,
 * and sum adds up the y values as whole numbers. The tests then tap the period tabs and compare
 * point counts (24 hours, the days of the current month, 12 months) and totals across views, so
 * the month and year checks rest on the same seeded orders.
 */
package com.torledor.shunlurider.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.entity.onway.OrderNum;

import org.junit.Test;

import java.time.YearMonth;
import java.util.List;

/** The "me" tab: profile, balance and totals, and the records chart by yesterday, today, month and year. */
public class EarningsDashboardTest extends MeTabTest {

    /**
     * Waits on the chart's point count because the base openMe only waits for the name and balance
     * labels, and the chart can fill later.
     */
    private Phone openMe() {
        Phone phone = openMe("token-wash-approved", "1");
        phone.waitFor(() -> points(phone, "lcv_order_view").size() == 24);
        return phone;
    }

    /** The points the chart draws, or none. */
    static List<Entry> points(Phone phone, String chart) {
        // Returns an empty list while the chart has no data, so a caller polling size() needs no
        // null check; only data set 0 is ever read.
        LineChart view = (LineChart) phone.find(chart);
        return view.getData() == null ? java.util.Collections.emptyList() : view.getData().getDataSetByIndex(0).getValues();
    }

    private static int sum(List<Entry> points) {
        int n = 0;
        for (Entry e : points) {
            // The cast drops any fraction of each y, so on the count chart, whose values are like
            // 1f, the result is the number of orders.
            n += (int) e.getY();
        }
        return n;
    }

    @Test
    public void theMeTabShowsTheTotalsAndYesterdaysOrdersAndIncomeByHour() {
        Phone phone = openMe();
        assertEquals("工号：SL00001", text(phone, "tv_user_number"));
        assertEquals("520.5", text(phone, "tv_account_balance"));
        assertEquals("5", text(phone, "tv_total_order"));
        assertEquals("388.9", text(phone, "tv_total_income"));
        assertEquals("好评率67.0%", text(phone, "tv_user_score_rate"));

        // yesterday (shown first): one order done at 15:20, 58 yuan
        List<Entry> orders = points(phone, "lcv_order_view");
        List<Entry> income = points(phone, "lcv_daily_order_view");
        assertEquals(24, income.size());
        assertEquals(1, sum(orders));
        // There is one point per hour starting at hour 0, so the order done at 15:20 lands at
        // index 15.
        assertEquals(1f, orders.get(15).getY(), 0f);
        assertEquals(58f, income.get(15).getY(), 0.001f);
        // Each entry carries the OrderNum it was built from, and that object's date field holds
        // the hour as text.
        assertEquals("15", ((OrderNum) income.get(15).getData()).getDate());

        phone.tap("tv_today_data");
        assertEquals(24, points(phone, "lcv_order_view").size());
        // The today view is only checked against itself: whatever the seed holds for today, the
        // today-order label must equal the chart's total.
        assertEquals(Integer.parseInt(text(phone, "tv_today_order")), sum(points(phone, "lcv_order_view")));
    }

    @Test
    public void theMonthAndYearPickersAskForThePickedPeriodAndCancellingAsksNothing() {
        Phone phone = openMe();
        // Read at run time, so the expected day count follows the real calendar, for example 31
        // points in a 31-day month.
        YearMonth now = YearMonth.now();

        phone.tap("tv_month_data");
        assertTrue(phone.shows("确定"));
        phone.tap("确定");
        assertNull(phone.topDialog());
        List<Entry> days = points(phone, "lcv_order_view");
        assertEquals(now.lengthOfMonth(), days.size());
        // The last point carries the last day number as text, for example "30" in a 30-day month.
        assertEquals(String.valueOf(now.lengthOfMonth()), ((OrderNum) days.get(days.size() - 1).getData()).getDate());

        phone.tap("tv_customize_data");
        phone.tap("取消");
        // Cancelling the custom picker keeps the month chart in place, with one point per day
        // still shown.
        assertEquals(now.lengthOfMonth(), points(phone, "lcv_order_view").size());

        phone.tap("tv_customize_data");
        phone.tap("确定");
        List<Entry> months = points(phone, "lcv_order_view");
        // Confirming the custom picker unchanged switches the chart to one point per month.
        assertEquals(12, months.size());
        // the picked year's current month holds the picked month's orders
        assertEquals(sum(days), (int) months.get(now.getMonthValue() - 1).getY());

        phone.tap("tv_yesterday_data");
        // Going back to the yesterday tab restores the hourly view.
        assertEquals(24, points(phone, "lcv_order_view").size());
    }
}
