/*
 * Exercises the car-wash rider's home list of nearby demands and the address search: sorting by
 * price, distance and time, paging, pull-to-refresh, retrying failed loads, and grabbing an order
 * from the list or from its detail. Every test starts from home, which launches with the wash
 * token and waits until the newest demand's address is listed. The counts assume a first page of
 * 20 rows and a second page of 2. screen and rows read the top screen's views and are also used by
 * WashOrderTest.
 */
package com.torledor.shunlurider.wash;

import static com.torledor.shunlurider.Phone.texts;
import static com.torledor.shunlurider.Phone.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.view.activity.MMainActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.ADemandSearchActivity;
import com.torledor.shunlurider.server.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The car-wash rider's nearby demands, the search by address, and grabbing. */
public class WashDemandTest extends AppTest {

    /**
     * Address of the newest demand: first in the default order, and the one grabbed from the list
     * in grabFromTheListAndFromTheDetail.
     */
    static final String NEWEST = "成都市锦江区红星路三段1号IFS停车场B2";
    /**
     * Assigned by home at the start of each test; JUnit builds a new instance per test, so no
     * phone carries over.
     */
    private Phone phone;

    private void home() {
        phone = launchAs("token-wash-approved", "1", "3");
        // The list fills after an asynchronous request, so the test waits for the row instead of
        // reading it at once.
        assertTrue(phone.waitFor(() -> texts(screen(phone), R.id.qidian).contains(NEWEST)));
    }

    @Test
    public void nearbyDemandsSortedRefreshedAndPaged() {
        home();
        // newest first: price, address, distance from the rider, age of the order
        assertEquals("¥ 39.9", texts(screen(phone), R.id.price).get(0));
        assertEquals(NEWEST, texts(screen(phone), R.id.qidian).get(0));
        assertEquals("1.4km", texts(screen(phone), R.id.discount).get(0));
        assertTrue(texts(screen(phone), R.id.time).get(0).matches("2\\d分钟前"));
        assertEquals("上门时间：", texts(screen(phone), R.id.zhogndian).get(0).substring(0, 5));
        // The first page holds exactly 20 rows; paging below adds the rest.
        assertEquals(20, rows(phone).getAdapter().getItemCount());

        // each tap turns the one shared direction: down, up, down, ...
        phone.tap("jiage");
        assertTrue(phone.waitFor(() -> texts(screen(phone), R.id.price).get(0).equals("¥ 128.0")));
        phone.tap("jiage");
        assertTrue(phone.waitFor(() -> texts(screen(phone), R.id.price).get(0).equals("¥ 19.9")));
        phone.tap("juli");
        assertTrue(phone.waitFor(() -> texts(screen(phone), R.id.discount).get(0).equals("2.9km")));
        phone.tap("juli");
        assertTrue(phone.waitFor(() -> texts(screen(phone), R.id.discount).get(0).equals("425m")));
        phone.tap("shijian");
        assertTrue(phone.waitFor(() -> texts(screen(phone), R.id.qidian).get(0).equals(NEWEST)));
        phone.tap("jiage");
        assertTrue(phone.waitFor(() -> texts(screen(phone), R.id.price).get(0).equals("¥ 19.9")));
        // the next page keeps the order: the dearest come last
        phone.scroll("rv_recycler_view");
        // The second page adds 2 rows, making 22. The scroll after it must leave 22, because there
        // is no further page.
        assertTrue(phone.waitFor(() -> rows(phone).getAdapter().getItemCount() == 22));
        phone.scroll("rv_recycler_view");
        assertEquals("no third page", 22, rows(phone).getAdapter().getItemCount());
        List<String> prices = texts(screen(phone), R.id.price);
        // Prices are still ascending after paging, so the last two rows are the two dearest.
        assertEquals(Arrays.asList("¥ 99.0", "¥ 128.0"), prices.subList(prices.size() - 2, prices.size()));

        // back at the top, a pull starts again from the first page
        rows(phone).scrollToPosition(0);
        // settle lets the scroll to position 0 finish, so the pull starts from the top of the
        // list.
        phone.settle(300);
        phone.pull("srl_refresh_layout");
        // The refresh replaces the 22 rows with a fresh first page of 20 rather than adding to
        // them.
        assertTrue(phone.waitFor(() -> rows(phone).getAdapter().getItemCount() == 20));
    }

    @Test
    public void searchDemandsByAddressWithSortHeaders() {
        home();
        phone.tap("ll_search_layout");
        assertTrue(phone.top() instanceof ADemandSearchActivity);
        phone.type("et_search", "武侯");
        phone.enter("et_search");
        // Waiting for the first results before the second search keeps a slow first reply from
        // being read as the second search's rows.
        assertTrue(phone.waitFor(() -> !texts(screen(phone), R.id.qidian).isEmpty()));
        // a second search shows its own rows only
        phone.type("et_search", "锦江");
        phone.enter("et_search");
        // Exactly four rows match 锦江, and the loop checks that each one contains it.
        assertTrue(phone.waitFor(() -> texts(screen(phone), R.id.qidian).size() == 4));
        for (String address : texts(screen(phone), R.id.qidian)) {
            assertTrue(address, address.contains("锦江"));
        }
        // each tap turns the one shared direction: down, up, down
        phone.tap("juli");
        assertTrue(phone.waitFor(() -> texts(screen(phone), R.id.discount).get(0).equals("2.3km")));
        phone.tap("jiage");
        assertTrue(phone.waitFor(() -> texts(screen(phone), R.id.price)
                .equals(Arrays.asList("¥ 19.9", "¥ 39.9", "¥ 45.0", "¥ 49.9"))));
        phone.tap("jiage");
        assertTrue(phone.waitFor(() -> texts(screen(phone), R.id.price)
                .equals(Arrays.asList("¥ 49.9", "¥ 45.0", "¥ 39.9", "¥ 19.9"))));
    }

    @Test
    public void aFailedNextPageIsAskedAgainAndASearchOrAGrabStartAgainFromTheFirstPage() {
        home();
        phone.tap("ll_search_layout");
        phone.type("et_search", "成都");
        phone.enter("et_search");
        assertTrue(phone.waitFor(() -> rows(phone).getAdapter().getItemCount() == 20));
        // a next page that failed is asked for again
        server.stop();
        phone.scroll("rv_recycler_view");
        assertEquals("网络连接失败，请稍后重试", phone.toast());
        server = BackendServer.start();
        rows(phone).scrollToPosition(0);
        phone.settle(300);
        phone.scroll("rv_recycler_view");
        assertTrue(phone.waitFor(() -> rows(phone).getAdapter().getItemCount() == 22));

        // Grabbing the first row reloads the first page, 20 rows. The next page now holds 1 row
        // instead of 2, because the grabbed demand left the pool: 22 - 1 = 21.
        phone.tap("tv_take_order");
        phone.tap("确定");
        assertTrue(phone.waitFor(() -> rows(phone).getAdapter().getItemCount() == 20));
        rows(phone).scrollToPosition(0);
        phone.settle(300);
        phone.scroll("rv_recycler_view");
        assertTrue(phone.waitFor(() -> rows(phone).getAdapter().getItemCount() == 21));
        phone.type("et_search", "锦江");
        phone.enter("et_search");
        // The new search replaces the list, so every shown address must contain 锦江.
        assertTrue(phone.waitFor(() -> rows(phone).getAdapter().getItemCount() > 0
                && texts(screen(phone), R.id.qidian).stream().allMatch(a -> a.contains("锦江"))));
    }

    @Test
    public void grabFromTheListAndFromTheDetail() {
        home();
        phone.tap("tv_take_order");
        assertTrue(phone.shows("确定接单吗?"));
        // Clearing the toasts first means the null after "取消" proves that cancelling showed no
        // toast.
        ShadowToast.reset();
        phone.tap("取消");
        assertNull(phone.toast());

        phone.tap("tv_take_order");
        phone.tap("确定");
        assertEquals("接单成功", phone.toast());
        assertTrue(phone.waitFor(() -> !texts(screen(phone), R.id.qidian).contains(NEWEST)));

        phone.tap("成都市武侯区人民南路二段80号");
        assertTrue(phone.waitFor(() -> phone.shows("需求详情") && phone.shows("接单")));
        phone.tap("tv_take_order");
        phone.tap("确定");
        assertEquals("接单成功", phone.toast());
        // A grab from the detail returns to the main screen, and the grabbed address then drops
        // out of the list.
        assertTrue(phone.top() instanceof MMainActivity);
        assertTrue(phone.waitFor(() -> !texts(screen(phone), R.id.qidian).contains("成都市武侯区人民南路二段80号")));

        // both are now the rider's, waiting for departure
        phone.tap("订单");
        // WashOrderTest.page reads only the shown page of the orders tab, the one that opens
        // first.
        assertTrue(phone.waitFor(() -> texts(WashOrderTest.page(phone), R.id.qidian)
                .containsAll(Arrays.asList(NEWEST, "成都市武侯区人民南路二段80号"))));
    }

    /** A demand the rider took meanwhile (from another phone) shows its customer to call or chat when its detail comes back. */
    @Test
    public void aDemandTakenMeanwhileShowsHowToReachTheCustomer() throws Exception {
        home();
        phone.tap("成都市武侯区人民南路四段18号");
        assertTrue(phone.waitFor(() -> phone.shows("需求详情") && phone.shows("接单")));
        // Sends the backend the grab request another phone would send for demand 1004. Pausing and
        // resuming the open detail screen then makes it show the departure button and the
        // customer's contact rows.
        post("api/api/rider/receiveOrder/washCarOrderReceive.json?authentication=token-wash-approved&washCarOrderId=1004");
        android.app.Instrumentation phoneOs = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        phoneOs.callActivityOnPause(phone.top());
        phoneOs.callActivityOnResume(phone.top());
        assertTrue(phone.waitFor(() -> phone.shows("确认出发")));
        assertTrue(phone.shows("客户：吴先生") && phone.shows("拨打电话") && phone.shows("联系客户"));
    }

    @Test
    public void aGrabOfAnOrderNoLongerWaitingIsRefused() {
        home();
        phone.tap("ll_search_layout");
        phone.type("et_search", "紫东楼");
        phone.enter("et_search");
        assertTrue(phone.waitFor(() -> phone.shows("成都市锦江区东大街紫东楼段35号")));
        // taken in the detail; the search list still shows it
        phone.tap("成都市锦江区东大街紫东楼段35号");
        assertTrue(phone.waitFor(() -> phone.shows("需求详情")));
        phone.tap("tv_take_order");
        phone.tap("确定");
        // Confirming in the detail returns to the search screen. Its list still holds the grabbed
        // row, so a second grab from it must get the refusal toast.
        assertTrue(phone.top() instanceof ADemandSearchActivity);
        // Cleared so the toast read below is the refusal, not the earlier success.
        ShadowToast.reset();

        phone.tap("tv_take_order");
        phone.tap("确定");
        assertEquals("手慢了，该订单已被抢走或已取消", phone.toast());
    }

    /** A failed next page is asked for again by the next scroll; a failed first page offers its retry. */
    @Test
    public void aFailedPageIsAskedForAgain() {
        home();
        // The first scroll fails while the server is stopped. After the restart, a scroll from the
        // top must load the 2 missing rows, giving 22.
        server.stop();
        phone.scroll("rv_recycler_view");
        server = BackendServer.start();
        rows(phone).scrollToPosition(0);
        phone.settle(300);
        phone.scroll("rv_recycler_view");
        assertTrue(phone.waitFor(() -> rows(phone).getAdapter().getItemCount() == 22));

        // failThenRetry, from AppTest, makes the first page requested by the sort tap fail and
        // retries it. Afterwards there are 20 rows and the retry text is gone.
        failThenRetry(phone, () -> phone.tap("jiage"));
        assertTrue(phone.waitFor(() -> rows(phone).getAdapter().getItemCount() == 20 && !phone.shows("加载失败，点击重试")));

        // back from the search and out of the app at once: the wait for a location ends quietly
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Any uncaught exception on any thread is collected instead of crashing. The previous
        // handler is put back before asserting, so later tests do not inherit this one.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        phone.tap("ll_search_layout");
        // One back leaves the search screen and two back presses leave the main screen.
        // settle(1500) gives the pending location wait time to end.
        phone.back();
        phone.top().onBackPressed();
        phone.top().onBackPressed();
        phone.settle(1500);
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertTrue(phone.isClosed() && crashes.isEmpty());
    }

    // ------------------------------------------------------------------ what the screen shows

    static View screen(Phone phone) {
        // The decor view covers the top screen's whole window, not one fragment. texts and views
        // therefore search every row and header on it.
        return phone.top().getWindow().getDecorView();
    }

    static RecyclerView rows(Phone phone) {
        // Looked up by id on the top screen; the cast fails if that view is not a RecyclerView.
        return (RecyclerView) phone.find("rv_recycler_view");
    }

}
