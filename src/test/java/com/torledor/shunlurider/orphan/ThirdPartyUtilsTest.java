/*
 * Checks the QQ and Weibo helpers, the two-chart helper and the banner image loader against a bare
 * AppCompatActivity opened by host(), looking at what reaches their callbacks, the charts'
 * datasets and the ImageView. The QQ test depends on call order: a login before the QQ package is
 * installed must fail and getTencent must return null, and only after Phone.install does a Tencent
 * instance exist. The chart test calls setData several times on one ChartUtils to see which loads
 * replace the points and which do not.
 */
package com.torledor.shunlurider.orphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.entity.onway.OrderNum;
import com.torledor.shunlurider.util.ChartUtils;
import com.torledor.shunlurider.util.GlideImageLoader;
import com.torledor.shunlurider.util.qq.QQLoginCallback;
import com.torledor.shunlurider.util.qq.QQUtil;
import com.torledor.shunlurider.util.sina.SinaUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** QQUtil and SinaUtil on their sign-in/share stand-ins, ChartUtils on the chart stand-in, GlideImageLoader. */
public class ThirdPartyUtilsTest extends AppTest {

    /**
     * Opens a plain AppCompatActivity from the application context, so the helpers get a real
     * Activity without any of the app's own screens.
     */
    private static Phone host() {
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
    }

    @Test
    public void qqSignInStartsOnlyWithTheQqAppAndPassesItsAnswerOnAndWeiboSharesTextWithTheLink() {
        Phone phone = host();
        Activity activity = phone.top();
        List<String> told = new ArrayList<>();
        // Records each outcome by name, in arrival order, so one assertEquals later checks both
        // which callbacks fired and their sequence.
        QQLoginCallback callback = new QQLoginCallback() {
            @Override
            public void onComplete(String openId, String token) {
                told.add("complete");
            }

            @Override
            public void onError() {
                told.add("error");
            }

            @Override
            public void onCancel() {
                told.add("cancel");
            }
        };
        QQUtil.create(RuntimeEnvironment.getApplication());
        QQUtil.login(activity, callback);
        // Lets posted callbacks run before the list is read.
        phone.settle(300);
        // Without the QQ app the login reports only an error, and no Tencent instance is handed
        // out.
        assertEquals(java.util.Arrays.asList("error"), told);
        assertNull(QQUtil.getTencent(activity));

        Phone.install("com.tencent.mobileqq");
        assertNotNull(QQUtil.getTencent(activity));
        QQUtil.login(activity, callback);
        QQUtil.shareQQ(activity, "顺路骑手", "洗车订单", "https://example.org", "https://example.org/a.png", new IUiListener() {
            @Override
            public void onComplete(Object o) {
                told.add("shared");
            }

            @Override
            public void onError(UiError e) {
                told.add("share error");
            }

            @Override
            public void onCancel() {
                told.add("share cancel");
            }
        });
        phone.settle(300);
        // The list keeps growing across both phases: "error" from the first login, then "cancel"
        // from the second login and "share cancel" from the share; nothing completes.
        assertEquals(java.util.Arrays.asList("error", "cancel", "share cancel"), told);

        SinaUtil.init(RuntimeEnvironment.getApplication());
        SinaUtil.create(activity);
        SinaUtil.shareMultiMessage("顺路骑手", "洗车订单", "https://example.org", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The Weibo share handler's first log line must end with the description followed directly
        // by the link, so the text and the link are joined with no separator.
        assertTrue(ShadowLog.getLogsForTag("WbShareHandler").get(0).msg.endsWith("洗车订单https://example.org"));
    }

    @Test
    public void theChartsDrawAMonthFromTheDayOfEachDateAndKeepTheFirstLoadOfARange() {
        Phone phone = host();
        LineChart orders = new LineChart(phone.top());
        LineChart income = new LineChart(phone.top());
        ChartUtils charts = new ChartUtils(3, orders, income, phone.top());
        charts.setData(java.util.Arrays.asList(day("2024-06-01", 3, 90.5), day("2024-06-02", 5, 120)), 3);
        // The orders chart's first dataset holds one Entry per OrderNum, in input order, with the
        // count as its Y value.
        List<Entry> points = orders.getData().getDataSetByIndex(0).getValues();
        assertEquals(2, points.size());
        assertEquals(5f, points.get(1).getY(), 0f);
        // Each point's data label is the day part of its date, here "02" for the second day.
        assertEquals("02", points.get(1).getData());
        assertEquals(90.5f, income.getData().getDataSetByIndex(0).getValues().get(0).getY(), 0f);

        // A second load with the same range 3 leaves the two earlier points in place instead of
        // the single new day.
        charts.setData(java.util.Arrays.asList(day("2024-07-09", 9, 9)), 3);
        assertEquals(2, orders.getData().getDataSetByIndex(0).getValues().size());
        // With range 4 the date string is used whole as the label, not cut to its day.
        charts.setData(java.util.Arrays.asList(day("2024", 7, 700)), 4);
        assertEquals("2024", orders.getData().getDataSetByIndex(0).getValues().get(0).getData());
    }

    @Test
    public void theBannerLoaderPutsThePictureIntoTheView() {
        Phone phone = host();
        ImageView view = new ImageView(phone.top());
        ((ViewGroup) phone.top().findViewById(android.R.id.content)).addView(view, 120, 80);
        phone.settle(200);
        new GlideImageLoader().displayImage(phone.top(), "android.resource://com.torledor.shunlurider/mipmap/ic_launcher", view);
        // Glide loads asynchronously, so the check polls until the view holds a BitmapDrawable.
        assertTrue(phone.waitFor(() -> view.getDrawable() instanceof BitmapDrawable));
    }

    /**
     * Builds one chart point: the count and date go into the constructor, the third argument is
     * left null and the income is set afterwards.
     */
    private static OrderNum day(String date, int number, double money) {
        OrderNum day = new OrderNum(number, date, null);
        day.setIncome(money);
        return day;
    }
}
