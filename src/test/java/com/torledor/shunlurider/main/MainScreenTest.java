/*
 * Tests the main screen: the four tabs, the home and order fragments chosen by user type, and the
 * exit that needs two back presses. shown reads the main activity's fragment manager and returns
 * the single visible fragment's class.
 */
package com.torledor.shunlurider.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.MMainActivity;
import com.torledor.shunlurider.mvp.view.fragment.AOrderManagerFragment;
import com.torledor.shunlurider.mvp.view.fragment.BOrderManagerFragment;
import com.torledor.shunlurider.mvp.view.fragment.IndexAFragment;
import com.torledor.shunlurider.mvp.view.fragment.IndexBFragment;
import com.torledor.shunlurider.mvp.view.fragment.MCarFragment;
import com.torledor.shunlurider.mvp.view.fragment.MMeFragment;

import org.junit.Test;

/** The main screen: four tabs, home and orders by user type, and the back-twice exit. */
public class MainScreenTest extends AppTest {

    @Test
    public void washRiderGetsTheWashTabsAndBackTwiceExits() {
        Phone phone = launchAs("token-wash-approved", "1", "3");
        assertTrue(phone.top() instanceof MMainActivity);
        assertTrue(phone.shows("首页") && phone.shows("订单") && phone.shows("消息") && phone.shows("我的"));
        // Home is the first tab shown after the launch.
        assertEquals(IndexAFragment.class, shown(phone));
        phone.tap("订单");
        assertEquals(AOrderManagerFragment.class, shown(phone));
        // The wash order tabs run from "待上门" to "已关闭".
        assertTrue(phone.shows("待上门") && phone.shows("已关闭"));
        phone.tap("消息");
        assertEquals(MCarFragment.class, shown(phone));
        phone.tap("我的");
        assertEquals(MMeFragment.class, shown(phone));
        phone.tap("首页");
        assertEquals(IndexAFragment.class, shown(phone));

        phone.back();
        // The first back press only warns.
        assertEquals("再按一次退出程序", phone.toast());
        assertFalse(phone.isClosed());
        // a second press after more than two seconds only warns again
        phone.settle(1500);
        phone.back();
        assertFalse(phone.isClosed());
        // A back press within the window after a warning closes the app.
        phone.back();
        assertTrue(phone.isClosed());
    }

    @Test
    public void rescueRiderGetsTheRescueHomeAndOrders() {
        Phone phone = launchAs("token-rescue-approved", "2", "3");
        // A rescue rider gets the B home and orders instead of the A ones.
        assertEquals(IndexBFragment.class, shown(phone));
        phone.tap("订单");
        assertEquals(BOrderManagerFragment.class, shown(phone));
    }

    /** The class of the one fragment shown in the main screen's container. */
    private static Class<?> shown(Phone phone) {
        // Stays null when no fragment is visible.
        Class<?> shown = null;
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // Fails as soon as a second visible fragment turns up.
                assertEquals("one fragment shown", null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }
}
