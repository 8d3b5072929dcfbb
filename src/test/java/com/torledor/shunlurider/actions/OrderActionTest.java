/*
 * Base of the order-action tests: it starts a seeded rider, opens an order's detail from the
 * orders tab, and reads view texts. filled is used with waitFor, because detail views have no text
 * until their order has loaded.
 */
package com.torledor.shunlurider.actions;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;

/** The shared order actions' tests: a seeded rider opens one of its orders from the orders tab. */
abstract class OrderActionTest extends AppTest {

    /**
     * Seeded tokens of an approved car-wash rider and an approved rescue rider.
     */
    static final String WASH = "token-wash-approved";
    static final String RESCUE = "token-rescue-approved";

    /** The rider's orders tab, the status tab, then the order's row (found by its address) to its detail. */
    protected Phone openOrder(String token, String tab, String address, Class<?> detail) {
        // The wash token is started as user type "1", any other as "2", both with status "3".
        Phone phone = launchAs(token, WASH.equals(token) ? "1" : "2", "3");
        phone.tap("订单");
        phone.tap(tab);
        // The list loads asynchronously, so the row is tapped only once its address shows.
        phone.waitFor(() -> phone.shows(address));
        phone.tap(address);
        assertEquals(detail, phone.top().getClass());
        phone.waitFor(() -> filled(phone, "tv_order_number"));
        phone.outsideIntents().clear(); // the main screen's ask for the overlay setting
        return phone;
    }

    static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** Whether the view shows a text yet (the details stay hidden until their order is loaded). */
    static boolean filled(Phone phone, String id) {
        // A view that cannot be found yet makes the lookup throw, which counts as not filled.
        try {
            return text(phone, id).length() > 0;
        } catch (IllegalArgumentException notShown) {
            return false;
        }
    }
}
