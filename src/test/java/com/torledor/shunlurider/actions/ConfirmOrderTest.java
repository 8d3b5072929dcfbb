package com.torledor.shunlurider.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.onway.OrderConfirmActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WOrderDetailActivity;

import org.junit.Test;

/** J23 confirm arrival, then completion, with photos. */
public class ConfirmOrderTest extends OrderActionTest {

    @Test
    public void confirmingWithoutAPhotoIsRefused() {
        Phone phone = openOrder(WASH, "待上门", "成都市锦江区锦华路一段99号", WOrderDetailActivity.class);
        phone.tap("确认到达");
        assertEquals(OrderConfirmActivity.class, phone.top().getClass());
        assertTrue(phone.shows("确认送达"));
        phone.tap("btn_Confirm");
        assertEquals("至少上传一张图片", phone.toast());
        assertNull(phone.topDialog());

        phone.back();
        assertEquals(WOrderDetailActivity.class, phone.top().getClass());
        phone.waitFor(() -> filled(phone, "tv_order_number"));
        assertEquals("已出发", text(phone, "tv_order_status"));
        assertEquals("确认到达", text(phone, "tv_take_order"));
    }
}
