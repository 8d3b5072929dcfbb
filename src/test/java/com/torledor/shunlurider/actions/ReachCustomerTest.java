/*
 * Tests how a rider reaches a customer from an order's detail: the map chooser starts an outside
 * navigation app with a route, calling asks first and then dials, and chat opens the IM chat.
 * Phone.install marks a map app as installed before the launch; intents leaving the app are
 * recorded as "action data" strings in outsideIntents and compared directly.
 */
package com.torledor.shunlurider.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.onway.ROrderDetailActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WOrderDetailActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Navigate with an outside map app, phone the customer, chat with the customer. */
public class ReachCustomerTest extends OrderActionTest {

    /**
     * The address of wash order 1015, used to find its row.
     */
    private static final String WASH_1015 = "成都市锦江区锦华路一段99号";

    @Test
    public void navigationStartsTheChosenMapAppWithTheRouteFromTheRiderToTheOrder() {
        // Only this map app counts as installed, so the choice below starts it instead of the
        // not-installed toast.
        Phone.install("com.autonavi.minimap");
        Phone phone = openOrder(WASH, "待上门", WASH_1015, WOrderDetailActivity.class);
        phone.tap("tv_navigation");
        // The chooser lists all three maps whether or not they are installed.
        assertTrue(phone.shows("百度地图") && phone.shows("高德地图") && phone.shows("腾讯地图"));

        phone.tap("高德地图");
        assertEquals(1, phone.outsideIntents().size());
        String route = phone.outsideIntents().get(0);
        assertTrue(route, route.startsWith("android.intent.action.VIEW amapuri://route/plan/?"));
        // The route starts at the rider's position and ends at the order's coordinates; the
        // destination name is the address encoded with Uri.encode.
        assertTrue(route, route.contains("&slat=30.572815&slon=104.066801&"));
        assertTrue(route, route.contains("&dlat=30.5655&dlon=104.0745&dname=" + android.net.Uri.encode(WASH_1015)));
    }

    @Test
    public void aMapAppThatIsNotInstalledIsOnlyNamed() {
        Phone phone = openOrder(WASH, "待上门", WASH_1015, WOrderDetailActivity.class);
        phone.tap("tv_navigation");
        phone.tap("百度地图");
        // With the app not installed, the tap only names it in a toast and starts nothing.
        assertEquals("尚未安装百度地图", phone.toast());
        phone.tap("tv_navigation");
        phone.tap("腾讯地图");
        assertEquals("尚未安装腾讯地图", phone.toast());
        assertEquals(Collections.emptyList(), phone.outsideIntents());
    }

    /** A tow order routes to the customer until the car is in tow (status above 4, not 8), then to the target. */
    @Test
    public void aTowOrderRoutesToTheCustomerThenToTheTargetAddress() {
        Phone.install("com.tencent.map");
        Phone phone = openOrder(RESCUE, "待上门", "成都市成华区二环路东二段7号", ROrderDetailActivity.class);
        phone.tap("tv_navigation");
        phone.tap("腾讯地图");
        // This order is not yet in tow, so the destination is the customer's coordinates.
        assertTrue(phone.outsideIntents().get(0), phone.outsideIntents().get(0).contains("&tocoord=30.584,104.083&"));

        // A rescue order waiting for its review is past the tow, so the route goes to its target
        // address instead.
        phone = openOrder(RESCUE, "待评价", "成都市青羊区东城根中街50号", ROrderDetailActivity.class);
        phone.tap("tv_navigation");
        phone.tap("腾讯地图");
        String route = phone.outsideIntents().get(0);
        assertTrue(route, route.startsWith("android.intent.action.VIEW qqmap://map/routeplan?type=drive&from="));
        assertTrue(route, route.contains("&fromcoord=30.572815,104.066801&to=" + android.net.Uri.encode("成都市武侯区蓉城汽车救援(武侯店)")
                + "&tocoord=30.54,104.068&"));
    }

    @Test
    public void callingAsksFirstThenDialsTheCustomer() {
        Phone phone = openOrder(WASH, "待上门", WASH_1015, WOrderDetailActivity.class);
        phone.tap("tv_call_phone");
        assertTrue(phone.shows("确定拨打客户电话吗?"));
        // Cancelling the dialog dials nothing.
        phone.tap("取消");
        assertEquals(Collections.emptyList(), phone.outsideIntents());

        phone.tap("tv_call_phone");
        phone.tap("确定");
        // A DIAL intent with the customer's number opens the dialer instead of placing the call.
        assertEquals(Arrays.asList("android.intent.action.DIAL tel:13900000115"), phone.outsideIntents());
    }

    @Test
    public void chatOpensTheImChatWithTheCustomer() {
        Phone phone = openOrder(WASH, "待上门", WASH_1015, WOrderDetailActivity.class);
        phone.tap("tv_customer_service");
        assertEquals(ChatActivity.class, phone.top().getClass());
        // The chat is with the order's customer, shown by name and IM id.
        assertTrue(phone.shows("韩女士"));
        assertTrue(phone.shows("ID：user115"));
    }

    /** The rescue detail reads the customer's number and name from the rescue order's own fields. */
    @Test
    public void aRescueOrdersCustomerIsCalledAndChattedWith() {
        Phone phone = openOrder(RESCUE, "待上门", "成都市成华区二环路东二段7号", ROrderDetailActivity.class);
        phone.tap("tv_call_phone");
        phone.tap("确定");
        // The rescue customer's number differs from the wash customer's 13900000115.
        assertEquals(Arrays.asList("android.intent.action.DIAL tel:13900000211"), phone.outsideIntents());

        phone.tap("tv_customer_service");
        assertEquals(ChatActivity.class, phone.top().getClass());
        assertTrue(phone.shows("董先生") && phone.shows("ID：user211"));
    }
}
