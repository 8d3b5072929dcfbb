/*
 * Covers the rescue rider's own orders: a detail opened as a demand and as my order, the status
 * tabs, the status button, search and departing. Each test signs in through orders(), which waits
 * for the home list, then switches to the orders tab and waits for its first page; the pager
 * helpers come from RescueDemandTest. expect() walks from one status tab into a detail and back,
 * and assertArrival matches the shown arrival estimate against the clock at two moments.
 */
package com.torledor.shunlurider.rescue;

import static com.torledor.shunlurider.rescue.RescueDemandTest.page;
import static com.torledor.shunlurider.rescue.RescueDemandTest.shownPage;
import static com.torledor.shunlurider.rescue.RescueDemandTest.swipedOnAndRotated;
import static com.torledor.shunlurider.Phone.texts;
import static com.torledor.shunlurider.Phone.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.R;

import org.junit.Test;

import java.util.Arrays;

/**
 * A rescue order's detail, my rescue orders by status tab, their search and departing.
 */
public class RescueOrderTest extends AppTest {

    /**
     * Row texts used to find and tap particular orders; TOW is a waiting demand on the home list,
     * while the other three are already in my orders.
     */
    private static final String TOW = "成都市锦江区红星路二段70号";          // 2001, waiting, 拖车
    private static final String TAKEN = "成都市锦江区人民南路一段120号";      // 2010, mine, 8, 搭电
    private static final String ON_THE_WAY = "成都市成华区二环路东二段7号";   // 2011, mine, 3, 拖车
    private static final String DONE = "成都市青羊区东城根中街50号";         // 2013, mine, 5, 拖车

    private Phone phone;

    private void orders() {
        phone = launchAs("token-rescue-approved", "2", "3");
        phone.waitFor(() -> phone.shows(TOW));
        phone.tap("订单");
        // The first status tab must list TAKEN before any test step runs.
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.qidian).contains(TAKEN)));
    }

    @Test
    public void detailAsADemandAndAsMyOrder() {
        orders();
        phone.tap("首页");
        phone.tap(TOW);
        assertTrue(phone.waitFor(() -> phone.shows("需求详情") && phone.shows("¥ 230.0（拖车)")));
        assertTrue(phone.shows("成都市武侯区蓉城汽车救援(武侯店)") && phone.shows("付款方式：微信") && phone.shows("接单"));
        // Before the grab no customer or vehicle section is shown.
        assertFalse("no customer before the grab", phone.shows("客户：马先生") || phone.shows("车辆信息"));
        phone.back();

        phone.tap("订单");
        phone.tap(ON_THE_WAY);
        assertTrue(phone.waitFor(() -> phone.shows("订单详情") && phone.shows("客户：董先生")));
        assertTrue(phone.shows("电话：13900000211") && phone.shows("丰田-汉兰达") && phone.shows("车牌号：川A31314"));
        assertTrue(phone.shows("成都市成华区车之家养护中心") && phone.shows("付款方式：支付宝") && phone.shows("已出发"));
        // The creation time must start with a four-digit year.
        assertTrue(((TextView) phone.find("tv_order_create_date")).getText().toString().matches("创建时间：\\d{4}-.*"));
        assertEquals(1, ((RecyclerView) phone.find("rv_car_image")).getAdapter().getItemCount());
        phone.back();

        // a completed one: the arrival and completion times and photos
        phone.tap("待评价");
        // This wait is not asserted; the tap follows whether or not the row has appeared.
        phone.waitFor(() -> texts(page(phone), R.id.qidian).contains(DONE));
        phone.tap(DONE);
        assertTrue(phone.waitFor(() -> phone.shows("待评价") && phone.shows("服务信息")));
        assertTrue(((TextView) phone.find("arrivetime")).getText().toString().matches("到达时间：\\d{4}-.*"));
        assertTrue(((TextView) phone.find("completetime")).getText().toString().matches("完成时间：\\d{4}-.*"));
        assertEquals(1, ((RecyclerView) phone.find("arriveview")).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) phone.find("completeview")).getAdapter().getItemCount());
    }

    @Test
    public void theStatusButtonFollowsTheStatus() {
        orders();
        // Each line gives the tab, the row, the expected status text and the expected button text.
        expect("待上门", TAKEN, "待出发", "开始出发");
        expect("待上门", ON_THE_WAY, "已出发", "确认到达");
        expect("待服务", "成都市武侯区武侯祠大街231号", "待确认", "确认完成");
        expect("待评价", DONE, "待评价", null);
        expect("已评价", "成都市锦江区书院西街9号", null, "查看评价");
        expect("已关闭", "成都市武侯区新南路58号", "已关闭", null);
    }

    /** Opens the order of the tab in its detail: the status shown and the button (null: none shown). */
    private void expect(String tab, String address, String status, String button) {
        phone.tap(tab);
        assertTrue(tab, phone.waitFor(() -> texts(page(phone), R.id.qidian).contains(address)));
        phone.tap(address);
        assertTrue(address, phone.waitFor(() -> phone.shows("订单详情") && phone.shows(address)));
        // A null status skips the status check.
        if (status != null) {
            assertEquals(status, ((TextView) phone.find("tv_order_status")).getText().toString());
        }
        View take = phone.top().findViewById(R.id.tv_take_order);
        // The button's visibility must match whether one is expected; the address labels a
        // failure.
        assertEquals(address, button != null, take.getVisibility() == View.VISIBLE);
        if (button != null) {
            assertEquals(button, ((TextView) take).getText().toString());
        }
        phone.back();
    }

    /** The shown arrival estimate: now plus the minutes, the clock read before the departure or now. */
    public static void assertArrival(Phone phone, long before, int minutes) {
        // The pattern ends with a space, so the expected text is the prefix, "HH:mm ", then the
        // suffix. Two instants are accepted because the minute can roll over between the departure
        // and the check: with the departure at 10:59:59 and the check at 11:00:01, either 11:00 or
        // 11:01 passes for one minute.
        java.text.SimpleDateFormat hhmm = new java.text.SimpleDateFormat("HH:mm ");
        String shown = ((TextView) phone.find("tv_arrive_time")).getText().toString();
        assertTrue(shown, Arrays.asList(before, System.currentTimeMillis()).stream()
                .anyMatch(t -> shown.equals("预计" + hhmm.format(new java.util.Date(t + minutes * 60000L)) + "到达")));
    }

    @Test
    public void myOrdersByStatusTab() {
        orders();
        assertEquals(Arrays.asList(TAKEN, ON_THE_WAY), texts(page(phone), R.id.qidian));
        // Only the taken order shows the set-out icon.
        assertEquals("set out only for the taken one", 1, views(page(phone), R.id.iv_order_setout).size());
        assertTrue("no grabbing of own orders", views(page(phone), R.id.tv_take_order).isEmpty());
        phone.tap("已关闭");
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.qidian).equals(Arrays.asList("成都市武侯区新南路58号"))));

        // a tow order taken meanwhile comes first after a pull, with its destination row
        phone.tap("待上门");
        phone.tap("首页");
        phone.tap("tv_take_order");
        phone.tap("确定");
        phone.tap("订单");
        phone.pull("srl_refresh_layout");
        // After the grab and a pull, TOW comes first; the two tow orders show destinations and
        // only the jump-start order shows a car.
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.qidian).equals(Arrays.asList(TOW, TAKEN, ON_THE_WAY))));
        assertEquals(Arrays.asList("成都市武侯区蓉城汽车救援(武侯店)", "成都市成华区车之家养护中心"), texts(page(phone), R.id.zhogndian));
        assertEquals(Arrays.asList("大众-宝来"), texts(page(phone), R.id.car));
    }

    @Test
    public void searchMyOrders() {
        orders();
        phone.tap("ll_search_layout");
        // Read once; the search screen stays on top, so both searches use the same decor view.
        View screen = phone.top().getWindow().getDecorView();
        phone.type("et_search", "锦江");
        phone.enter("et_search");
        assertTrue(phone.waitFor(() -> !texts(screen, R.id.qidian).isEmpty()));
        // a second search shows its own rows only
        phone.type("et_search", "武侯");
        phone.enter("et_search");
        // The second search replaces the first one's rows and does not add to them.
        assertTrue(phone.waitFor(() -> texts(screen, R.id.qidian).size() == 2));
        assertEquals(Arrays.asList("成都市武侯区武侯祠大街231号", "成都市武侯区新南路58号"), texts(screen, R.id.qidian));
        phone.pull("srl_refresh_layout");
        // A pull on the results must end with refreshing switched off again.
        assertTrue(phone.waitFor(() -> !((SwipeRefreshLayout) phone.find("srl_refresh_layout")).isRefreshing()));

        phone.tap("成都市武侯区武侯祠大街231号");
        assertTrue(phone.waitFor(() -> phone.shows("客户：谢女士") && phone.shows("确认完成")));
    }

    @Test
    public void departForATakenOrder() {
        orders();
        phone.tap("iv_order_setout");
        assertTrue(phone.waitFor(() -> phone.shows("开始出发")));
        phone.tap("tv_take_order");
        assertTrue(phone.shows("确定出发吗?"));
        // Read before the confirm, so an estimate computed when the departure was sent can still
        // match.
        long before = System.currentTimeMillis();
        phone.tap("确定");
        assertEquals("已出发", phone.toast());
        assertTrue(phone.waitFor(() -> phone.shows("已出发") && phone.shows("确认到达")));
        // 670m at 40 km/h: a minute from now
        assertTrue(phone.shows("670m"));
        assertArrival(phone, before, 1);

        // back on the list, reloaded: no set-out any more
        phone.back();
        // Back on the list, the reload keeps both orders but no longer offers set-out.
        assertTrue(phone.waitFor(() -> views(page(phone), R.id.iv_order_setout).isEmpty()
                && texts(page(phone), R.id.qidian).equals(Arrays.asList(TAKEN, ON_THE_WAY))));
    }

    /** A failed first page offers its retry; tabs left before their first page don't crash; a recreated tab keeps its status. */
    @Test
    public void aFailedPageRetriedTabsLeftEarlyAndARecreatedTab() {
        orders();
        // The first page of my orders fails once, and the pull retries it.
        failThenRetry(phone, () -> phone.pull("srl_refresh_layout"));
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.qidian).contains(TAKEN)));

        swipedOnAndRotated(phone);
        phone.tap("订单");
        phone.tap("已关闭");
        // After the recreate the closed tab must still load closed orders only.
        assertTrue(phone.waitFor(() -> texts(shownPage(phone), R.id.qidian).equals(Arrays.asList("成都市武侯区新南路58号"))));
    }
}
