/*
 * Tests the wash rider's own orders: a demand's detail against a taken order's detail, the orders
 * tab's status pages, the order search, and departing from the list or from the detail. orders
 * launches with the wash token, opens the 订单 tab and waits for TAKEN on the shown page. The open
 * helpers tap a row and check the detail's status label and whether its status button is visible.
 * page reads the pager's current fragment. shownPage and swipedOnAndRotated come from
 * RescueDemandTest, and screen comes from WashDemandTest.
 */
package com.torledor.shunlurider.wash;

import static com.torledor.shunlurider.rescue.RescueDemandTest.shownPage;
import static com.torledor.shunlurider.rescue.RescueDemandTest.swipedOnAndRotated;
import static com.torledor.shunlurider.wash.WashDemandTest.screen;
import static com.torledor.shunlurider.Phone.texts;
import static com.torledor.shunlurider.Phone.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.view.activity.onway.AOrderSearchActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.OrderConfirmActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WCommentActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WOrderDetailActivity;

import org.junit.Test;

import java.util.Arrays;

/** A wash order's detail, my orders by status, the search of my orders, and departing. */
public class WashOrderTest extends AppTest {

    /**
     * TAKEN is taken but not yet departed; ON_THE_WAY has already departed. Both are on the first
     * status page, in that order.
     */
    static final String TAKEN = "成都市锦江区总府路15号";
    static final String ON_THE_WAY = "成都市锦江区锦华路一段99号";
    private Phone phone;

    private void orders() {
        phone = launchAs("token-wash-approved", "1", "3");
        phone.tap("订单");
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.qidian).contains(TAKEN)));
    }

    @Test
    public void aDemandsDetailAndMyOrdersDetail() {
        phone = launchAs("token-wash-approved", "1", "3");
        assertTrue(phone.waitFor(() -> phone.shows("成都市武侯区人民南路四段18号")));
        phone.tap("成都市武侯区人民南路四段18号");
        assertTrue(phone.waitFor(() -> phone.shows("需求详情") && phone.shows("¥ 88.0")));
        assertTrue(phone.shows("两辆车一起洗") && phone.shows("付款方式：余额") && phone.shows("接单"));
        // A demand not yet taken must not show the customer line; taken orders do.
        assertFalse("the customer only once taken", phone.shows("客户：吴先生"));
        phone.back();

        phone.tap("订单");
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.qidian).contains(TAKEN)));
        phone.tap(TAKEN);
        assertTrue(phone.waitFor(() -> phone.shows("订单详情") && phone.shows("确认出发")));
        assertTrue(phone.shows("已接单") && phone.shows("¥ 45.0") && phone.shows("401m"));
        assertTrue(phone.shows("客户：唐先生") && phone.shows("电话：13900000114") && phone.shows("付款方式：微信"));
        assertTrue(phone.shows("现代-伊兰特") && phone.shows("车牌号：川A33445"));
        // Each of the three time rows must carry its label followed by a full year-month-day and
        // hours-minutes-seconds stamp.
        for (String time : Arrays.asList("tv_smsj", "tv_order_create_date", "tv_order_pay_date")) {
            String text = ((TextView) phone.find(time)).getText().toString();
            assertTrue(text, text.matches("(上门|创建|付款)时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
        // Exactly one car photo must appear inside rv_car_image.
        assertEquals("the car's photo", 1, views(screen(phone).findViewById(R.id.rv_car_image), R.id.iv_image).size());
    }

    @Test
    public void statusButtonLabelAndActionPerStatus() {
        orders();
        // Each status has its label and button: departed with 确认到达, waiting for the wash with
        // 确认完成, awaiting review with no button, reviewed with 查看 that opens the review, and closed
        // with no button.
        open(ON_THE_WAY, "已出发", "确认到达");
        assertTrue(phone.shows("付款方式：支付宝"));
        // Departed order 1015 opens the arrival confirmation, type 1; order 1016, waiting for the
        // wash, opens the completion confirmation, type 2.
        assertConfirmation(1015, 1);

        open("待洗车", "成都市青羊区东城根上街88号", "待完成", "确认完成");
        assertEquals("the arrival photo", 1, views(screen(phone).findViewById(R.id.arriveview), R.id.iv_image).size());
        assertConfirmation(1016, 2);

        open("待评价", "成都市青羊区金河路59号", "待评价", null);
        // No button was tapped, so one back reaches the list. After 查看 it takes two backs: from
        // the review screen, then from the detail.
        phone.back();

        open("已评价", "成都市武侯区人民南路三段17号", "已评价", "查看");
        phone.tap("tv_take_order");
        assertTrue(phone.top() instanceof WCommentActivity);
        assertEquals(1018, phone.top().getIntent().getExtras().getInt("id"));
        phone.back();
        phone.back();

        open("已关闭", "成都市锦江区东御街18号", "已关闭", null);
    }

    /**
     * Taps the status tab first, then opens the row once its address shows.
     */
    private void open(String tab, String address, String status, String button) {
        phone.tap(tab);
        assertTrue(phone.waitFor(() -> phone.shows(address)));
        open(address, status, button);
    }

    private void open(String address, String status, String button) {
        phone.tap(address);
        assertTrue(phone.waitFor(() -> phone.shows("订单详情") && phone.shows(status)));
        View take = phone.top().findViewById(R.id.tv_take_order);
        // The status is the assertion message, so a failure names the status. A null button means
        // the view must be INVISIBLE, not GONE.
        assertEquals(status, button == null ? View.INVISIBLE : View.VISIBLE, take.getVisibility());
        if (button != null) {
            assertTrue(phone.shows(button));
        }
    }

    /** The status button opens the confirmation with photos: type 1 arrival, 2 completion, of a wash order. */
    private void assertConfirmation(int orderId, int type) {
        phone.tap("tv_take_order");
        assertTrue(phone.top() instanceof OrderConfirmActivity);
        Bundle extras = phone.top().getIntent().getExtras();
        assertEquals(orderId, extras.getInt("order_no"));
        assertEquals(type, extras.getInt("type"));
        // orderType is 1 for every confirmation opened here.
        assertEquals(1, extras.getInt("orderType"));
        phone.back();
        assertTrue(phone.top() instanceof WOrderDetailActivity);
        // The second back returns to the orders list, so the next open can tap a tab.
        phone.back();
    }

    @Test
    public void myOrdersByStatusTab() {
        orders();
        // 待上门 holds the taken order and the departed one; only the taken one can set out
        assertEquals(Arrays.asList(TAKEN, ON_THE_WAY), texts(page(phone), R.id.qidian));
        // Both rows on the first page are an hour old, and only TAKEN has the set-out icon, so
        // there is exactly one.
        assertEquals(Arrays.asList("1小时前", "1小时前"), texts(page(phone), R.id.time));
        assertEquals(1, views(page(phone), R.id.iv_order_setout).size());

        phone.tap("已评价");
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.qidian).size() == 3));
        assertEquals(3, views(page(phone), R.id.tv_look_comment).size());
        // The third reviewed order is old enough for its age to be shown in days.
        assertTrue(texts(page(phone), R.id.time).get(2).matches("\\d+天前"));
        phone.tap("已关闭");
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.qidian).equals(Arrays.asList("成都市锦江区东御街18号"))));
        assertTrue(views(page(phone), R.id.tv_look_comment).isEmpty());
        phone.tap("成都市锦江区东御街18号");
        assertTrue(phone.top() instanceof WOrderDetailActivity);
        // The closed order's detail is opened with intentType 2.
        assertEquals(2, phone.top().getIntent().getExtras().getInt("intentType"));
    }

    @Test
    public void searchMyOrdersAndSetOut() {
        orders();
        phone.tap("ll_search_layout");
        assertTrue(phone.top() instanceof AOrderSearchActivity);
        phone.type("et_search", "人民南路三段");
        phone.enter("et_search");
        assertTrue(phone.waitFor(() -> views(screen(phone), R.id.tv_look_comment).size() == 1));
        // the reviewed order's row, reused for the taken one, offers no review
        phone.type("et_search", "总府路");
        phone.enter("et_search");
        // The exact one-row list proves that the earlier search's rows are gone.
        assertTrue(phone.waitFor(() -> texts(screen(phone), R.id.qidian).equals(Arrays.asList(TAKEN))));
        assertTrue(views(screen(phone), R.id.tv_look_comment).isEmpty());

        phone.tap("iv_order_setout");
        assertTrue(phone.shows("确定出发吗?"));
        phone.tap("确定");
        assertEquals("已出发", phone.toast());
        // After departing, the row stays in the search list but loses its set-out icon; its detail
        // then shows the departed state.
        assertTrue(phone.waitFor(() -> views(screen(phone), R.id.iv_order_setout).isEmpty()
                && texts(screen(phone), R.id.qidian).equals(Arrays.asList(TAKEN))));
        phone.tap(TAKEN);
        assertTrue(phone.waitFor(() -> phone.shows("已出发") && phone.shows("确认到达")));
    }

    @Test
    public void departFromTheDetail() {
        orders();
        phone.tap(TAKEN);
        assertTrue(phone.waitFor(() -> phone.shows("确认出发")));
        phone.tap("tv_take_order");
        assertTrue(phone.shows("确定出发吗?"));
        phone.tap("确定");
        assertEquals("已出发", phone.toast());
        assertTrue(phone.waitFor(() -> phone.shows("已出发") && phone.shows("确认到达")));

        phone.back();
        // The pull reloads the list, so TAKEN's set-out icon disappears from the page.
        phone.pull("srl_refresh_layout");
        assertTrue(phone.waitFor(() -> views(page(phone), R.id.iv_order_setout).isEmpty()));
    }

    @Test
    public void aFailedSearchLeavesTheLoadingState() {
        orders();
        phone.tap("ll_search_layout");
        // The server is stopped after the search screen opens, so only the search request fails.
        // The loading text must not stay on screen.
        server.stop();
        phone.type("et_search", "总府路");
        phone.enter("et_search");
        assertEquals("网络连接失败，请稍后重试", phone.toast());
        assertFalse(phone.shows("加载中..."));
    }

    @Test
    public void aDepartureOfAnOrderNotTakenIsRefused() {
        orders();
        phone.tap("ll_search_layout");
        phone.type("et_search", "总府路");
        phone.enter("et_search");
        assertTrue(phone.waitFor(() -> phone.shows(TAKEN)));
        // departed in the detail; the search list still offers to set out
        phone.tap(TAKEN);
        phone.tap("确认出发");
        phone.tap("确定");
        assertTrue(phone.waitFor(() -> phone.shows("确认到达")));
        // The detail departed the order, but the search list is not reloaded, so the backend must
        // refuse a second departure from it.
        phone.back();

        phone.tap("iv_order_setout");
        phone.tap("确定");
        assertEquals("当前订单状态不能出发", phone.toast());
    }

    /** A failed first page offers its retry; tabs left before their first page don't crash; a recreated tab keeps its status. */
    @Test
    public void aFailedPageRetriedTabsLeftEarlyAndARecreatedTab() {
        orders();
        // failThenRetry makes the pull's first page fail and then retries it. TAKEN must appear
        // after the retry.
        failThenRetry(phone, () -> phone.pull("srl_refresh_layout"));
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.qidian).contains(TAKEN)));

        // The tab is recreated by swipedOnAndRotated. shownPage then has to find the 已关闭 page
        // showing only the closed order.
        swipedOnAndRotated(phone);
        phone.tap("订单");
        phone.tap("已关闭");
        assertTrue(phone.waitFor(() -> texts(shownPage(phone), R.id.qidian).equals(Arrays.asList("成都市锦江区东御街18号"))));
    }

    /** The shown page of the orders tab's pager. */
    static View page(Phone phone) {
        ViewPager pager = (ViewPager) phone.find("tab_viewpager");
        // Only the pager's current item is read, so texts and views see one status page and not
        // the others the pager keeps.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }
}
