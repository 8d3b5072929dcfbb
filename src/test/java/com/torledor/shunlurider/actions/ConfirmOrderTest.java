/*
 * Tests the arrival and completion confirmations of an order, each of which needs at least one
 * photo, using the detail screens reached by openOrder. addPhoto taps the grid's add tile, takes
 * or picks a picture and waits for the grid to grow by one; confirm answers the dialog and checks
 * the server's toast. shownPhoto opens a section's photo in the viewer and reads the URL it was
 * given, which shows whether the uploaded image, not a seeded one, was stored. The photo grid
 * always ends with the add tile, so its count is photos plus one.
 */
package com.torledor.shunlurider.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.mrmo.mimageviewerlib.MImageViewerActivity;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.onway.OrderConfirmActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.ROrderDetailActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WOrderDetailActivity;

import org.junit.Test;

import java.io.IOException;

/** Confirm arrival, then completion, with photos. */
public class ConfirmOrderTest extends OrderActionTest {

    /** The add tile (the grid's last cell), then a photo from the camera (allowing what is asked), or the album's first picture. */
    private void addPhoto(Phone phone, String source) {
        // The add tile is the grid's last cell: with one photo the count is 2, and "iv_photo#2" is
        // the tile.
        int before = grid(phone);
        phone.tap("iv_photo#" + before);
        phone.tap(source);
        // Several permission requests may come one after another, so each is allowed until none is
        // pending.
        while (phone.permissionRequest() != null) {
            phone.answerPermissions(true);
        }
        // Camera sources open the camera; the album instead opens a picker, where the first
        // picture is checked and confirmed.
        if (phone.isCameraOpen()) {
            phone.photo();
        } else {
            phone.tap("btnCheck#1");
            phone.tap("picture_tv_ok");
        }
        // The photo counts as added only back on the confirm screen with one more cell, which also
        // covers an upload that finishes later.
        assertTrue(phone.waitFor(() -> phone.top() instanceof OrderConfirmActivity && grid(phone) == before + 1));
    }

    private static int grid(Phone phone) {
        return ((RecyclerView) phone.find("rv_image_recycler_view")).getAdapter().getItemCount();
    }

    private void confirm(Phone phone, String question, String answer) {
        // The button first opens a dialog with the question; only its confirm sends the request,
        // whose result comes back as a toast.
        phone.tap("btn_Confirm");
        assertTrue(phone.shows(question));
        phone.tap("确定");
        assertEquals(answer, phone.toast());
    }

    /** The photo of the detail's service section (arrival or completion) as the viewer gets it. */
    private String shownPhoto(Phone phone, String section) {
        phone.tap(section); // its one photo
        assertEquals(MImageViewerActivity.class, phone.top().getClass());
        // The viewer receives its images as a string list extra, and the first entry is the photo
        // shown.
        String url = phone.top().getIntent().getStringArrayListExtra("param_list_image_data").get(0);
        phone.back();
        return url;
    }

    @Test
    public void arrivalThenCompletionWithPhotosMoveTheWashOrderOn() {
        Phone phone = openOrder(WASH, "待上门", "成都市锦江区锦华路一段99号", WOrderDetailActivity.class);
        phone.tap("确认到达");
        assertEquals(OrderConfirmActivity.class, phone.top().getClass());
        addPhoto(phone, "拍照");
        // One photo plus the add tile.
        assertEquals(2, grid(phone));
        confirm(phone, "确定到达吗?", "已确认到达");

        assertEquals(WOrderDetailActivity.class, phone.top().getClass());
        phone.waitFor(() -> filled(phone, "tv_order_number"));
        assertEquals("待完成", text(phone, "tv_order_status"));
        String arrival = shownPhoto(phone, "iv_image#2");
        // The stored arrival photo must be served from the test server's qiniu path and must not
        // be one of the seeded images.
        assertTrue(arrival, arrival.startsWith(server.baseUrl() + "qiniu/") && !arrival.contains("/seed/"));

        phone.tap("确认完成");
        assertTrue(phone.shows("确认完成"));
        addPhoto(phone, "从相册选择");
        addPhoto(phone, "拍照");
        // Two photos, from the album and the camera, plus the tile.
        assertEquals(3, grid(phone));
        confirm(phone, "确定完成吗?", "服务已完成");
        phone.waitFor(() -> filled(phone, "tv_order_number"));
        assertEquals("待评价", text(phone, "tv_order_status"));
        String completion = shownPhoto(phone, "iv_image#3");
        // The completion section must show its own upload, not the arrival photo.
        assertTrue(completion, completion.startsWith(server.baseUrl() + "qiniu/") && !completion.equals(arrival));
    }

    /** A rescue order goes to the rescue endpoint with its own id (orderType 2). */
    @Test
    public void aRescueOrdersCompletionIsConfirmedAsARescueOrder() {
        Phone phone = openOrder(RESCUE, "待服务", "成都市武侯区武侯祠大街231号", ROrderDetailActivity.class);
        // The rescue detail shows "待确认" for an order listed under the "待服务" tab.
        assertEquals("待确认", text(phone, "tv_order_status"));
        phone.tap("确认完成");
        assertTrue(phone.shows("确认完成"));
        addPhoto(phone, "拍照");
        confirm(phone, "确定完成吗?", "服务已完成");
        phone.waitFor(() -> filled(phone, "tv_order_number"));
        assertEquals("待评价", text(phone, "tv_order_status"));
    }

    @Test
    public void confirmingWithoutAPhotoIsRefusedAlsoAfterTheOnlyOneIsRemoved() {
        Phone phone = openOrder(WASH, "待上门", "成都市锦江区锦华路一段99号", WOrderDetailActivity.class);
        phone.tap("确认到达");
        assertTrue(phone.shows("确认送达"));
        phone.tap("btn_Confirm");
        assertEquals("至少上传一张图片", phone.toast());
        // Without a photo, the refusal comes before any dialog opens.
        assertNull(phone.topDialog());

        addPhoto(phone, "拍照");
        // Deleting the only photo leaves just the add tile, and the same refusal applies.
        phone.tap("iv_del");
        assertEquals(1, grid(phone));
        phone.tap("btn_Confirm");
        assertEquals("至少上传一张图片", phone.toast());
        assertNull(phone.topDialog());

        phone.back();
        phone.waitFor(() -> filled(phone, "tv_order_number"));
        // Leaving without confirming keeps the order at its earlier status.
        assertEquals("已出发", text(phone, "tv_order_status"));
    }

    /** Confirmed meanwhile on another device: the server's refusal shows and the screen stays. */
    @Test
    public void anOrderConfirmedMeanwhileIsRefusedWithTheServersMessage() throws IOException {
        Phone phone = openOrder(WASH, "待上门", "成都市锦江区锦华路一段99号", WOrderDetailActivity.class);
        phone.tap("确认到达");
        addPhoto(phone, "拍照");

        // Posting straight to the server moves order 1015 to status 4 behind the app's back, as
        // another device would.
        post("api/api/rider/receiveOrder/washCarOrderUponConfirmed.json"
                + "?authentication=" + WASH + "&washCarOrderId=1015&orderStatus=4&image=" + server.baseUrl() + "qiniu/x.jpg");

        confirm(phone, "确定到达吗?", "当前订单状态不能确认到达");
        // After the server refuses, the confirm screen stays open.
        assertEquals(OrderConfirmActivity.class, phone.top().getClass());
    }
}
