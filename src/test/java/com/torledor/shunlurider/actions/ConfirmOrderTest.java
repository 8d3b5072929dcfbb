package com.torledor.shunlurider.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mrmo.mimageviewerlib.MImageViewerActivity;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.onway.OrderConfirmActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.ROrderDetailActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WOrderDetailActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/** J23 confirm arrival, then completion, with photos. */
public class ConfirmOrderTest extends OrderActionTest {

    private int photos;

    /**
     * The open picker (PictureSelector's camera or album screen) gives back a photo as the library
     * does: its result intent from PictureSelector.putIntentResult, RESULT_OK.
     */
    private void answerPicker(Phone phone) {
        Activity picker = phone.top();
        assertTrue(picker.getClass().getName(), picker.getClass().getName().startsWith("com.luck.picture.lib."));
        File file = new File(picker.getCacheDir(), "photo-" + (++photos) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        picker.finish();
        phone.settle(1500);
    }

    /** The add tile (the grid's last cell), the camera or the album, the permission it asks for, a photo. */
    private void addPhoto(Phone phone, String source) {
        phone.tap("iv_photo#" + grid(phone));
        phone.tap(source);
        if (phone.top() instanceof OrderConfirmActivity) { // the first time: the app asks for the permission
            phone.answerPermissions(true);
        }
        answerPicker(phone);
    }

    private static int grid(Phone phone) {
        return ((RecyclerView) phone.find("rv_image_recycler_view")).getAdapter().getItemCount();
    }

    private void confirm(Phone phone, String question, String answer) {
        phone.tap("btn_Confirm");
        assertTrue(phone.shows(question));
        phone.tap("确定");
        assertEquals(answer, phone.toast());
    }

    /** The photo of the detail's service section (arrival or completion) as the viewer gets it. */
    private String shownPhoto(Phone phone, String section) {
        phone.tap(section); // its one photo
        assertEquals(MImageViewerActivity.class, phone.top().getClass());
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
        assertEquals(2, grid(phone));
        confirm(phone, "确定到达吗?", "已确认到达");

        assertEquals(WOrderDetailActivity.class, phone.top().getClass());
        phone.waitFor(() -> filled(phone, "tv_order_number"));
        assertEquals("待完成", text(phone, "tv_order_status"));
        String arrival = shownPhoto(phone, "iv_image#2");
        assertTrue(arrival, arrival.startsWith(server.baseUrl() + "qiniu/") && !arrival.contains("/seed/"));

        phone.tap("确认完成");
        assertTrue(phone.shows("确认完成"));
        addPhoto(phone, "从相册选择");
        addPhoto(phone, "拍照");
        assertEquals(3, grid(phone));
        confirm(phone, "确定完成吗?", "服务已完成");
        phone.waitFor(() -> filled(phone, "tv_order_number"));
        assertEquals("待评价", text(phone, "tv_order_status"));
        String completion = shownPhoto(phone, "iv_image#3");
        assertTrue(completion, completion.startsWith(server.baseUrl() + "qiniu/") && !completion.equals(arrival));
    }

    /** A rescue order goes to the rescue endpoint with its own id (orderType 2). */
    @Test
    public void aRescueOrdersCompletionIsConfirmedAsARescueOrder() {
        Phone phone = openOrder(RESCUE, "待服务", "成都市武侯区武侯祠大街231号", ROrderDetailActivity.class);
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
        assertNull(phone.topDialog());

        addPhoto(phone, "拍照");
        phone.tap("iv_del");
        assertEquals(1, grid(phone));
        phone.tap("btn_Confirm");
        assertEquals("至少上传一张图片", phone.toast());
        assertNull(phone.topDialog());

        phone.back();
        phone.waitFor(() -> filled(phone, "tv_order_number"));
        assertEquals("已出发", text(phone, "tv_order_status"));
    }

    /** Confirmed meanwhile on another device: the server's refusal shows and the screen stays. */
    @Test
    public void anOrderConfirmedMeanwhileIsRefusedWithTheServersMessage() throws IOException {
        Phone phone = openOrder(WASH, "待上门", "成都市锦江区锦华路一段99号", WOrderDetailActivity.class);
        phone.tap("确认到达");
        addPhoto(phone, "拍照");

        URL elsewhere = new URL(server.baseUrl() + "api/api/rider/receiveOrder/washCarOrderUponConfirmed.json"
                + "?authentication=" + WASH + "&washCarOrderId=1015&orderStatus=4&image=" + server.baseUrl() + "qiniu/x.jpg");
        HttpURLConnection connection = (HttpURLConnection) elsewhere.openConnection();
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();

        confirm(phone, "确定到达吗?", "当前订单状态不能确认到达");
        assertEquals(OrderConfirmActivity.class, phone.top().getClass());
    }
}
