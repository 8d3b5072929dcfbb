/*
 * Tests that each photo of a car-wash or rescue order detail opens full screen with exactly that
 * image. viewed taps the three photo sections in order and collects the URL each viewer was given,
 * minus the server's base URL, so the expected seed paths do not depend on the server's address.
 */
package com.torledor.shunlurider.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mrmo.mimageviewerlib.MImageViewerActivity;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.onway.ROrderDetailActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WOrderDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A photo full screen, from the car-wash and the rescue details (from the rider's page: RiderHomeTest). */
public class PhotoViewerTest extends OrderActionTest {

    /** Taps each photo of the detail in turn: the car's, the arrival's, the completion's. */
    private List<String> viewed(Phone phone) {
        List<String> shown = new ArrayList<>();
        // Sections 1 to 3 are the car's or rescue's photo, the arrival's and the completion's.
        for (int i = 1; i <= 3; i++) {
            phone.tap("iv_image#" + i);
            assertEquals(MImageViewerActivity.class, phone.top().getClass());
            // "1/1" proves each section hands the viewer exactly one image.
            assertTrue(phone.shows("1/1"));
            String url = phone.top().getIntent().getStringArrayListExtra("param_list_image_data").get(0);
            shown.add(url.substring(server.baseUrl().length()));
            phone.back();
        }
        return shown;
    }

    @Test
    public void theDetailsPhotosOpenFullScreen() {
        // Order 1018, reviewed, whose three seed photos are all set.
        Phone phone = openOrder(WASH, "已评价", "成都市武侯区人民南路三段17号", WOrderDetailActivity.class);
        assertEquals(Arrays.asList("qiniu/seed/car-1018-1.png", "qiniu/seed/arrive-1018-1.png", "qiniu/seed/done-1018-1.png"),
                viewed(phone));

        // Rescue order 2013: its first photo is the rescue's own, not a car's.
        phone = openOrder(RESCUE, "待评价", "成都市青羊区东城根中街50号", ROrderDetailActivity.class);
        assertEquals(Arrays.asList("qiniu/seed/rescue-2013.png", "qiniu/seed/arrive-2013-1.png", "qiniu/seed/done-2013-1.png"),
                viewed(phone));
    }
}
