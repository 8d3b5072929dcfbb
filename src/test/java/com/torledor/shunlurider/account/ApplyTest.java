/*
 * Drives the settle-in application through the phone as a rider would and checks the result on the
 * screen, in the stored user and on the server. Each test logs in through loggedIn, which sets the
 * first-start flag before Phone.launch and uses the server's last SMS code. camera and the album
 * steps fill the ID photo slots, and each waits until the form is back on top with no dialog.
 * application and fetch then read back, over HTTP, what the server kept for the login token.
 */
package com.torledor.shunlurider.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.ApplySettleInActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.ASettleInResultActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.AShopListActivity;
import com.white.easysp.EasySP;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Applying to settle in with ID photos, picking a shop for it, the review result and applying again. */
public class ApplyTest extends AppTest {

    private Phone loggedIn(String mobile) {
        EasySP.init(RuntimeEnvironment.getApplication()).putBoolean("is_first_start_up", true);
        Phone phone = Phone.launch();
        // The SMS code is taken from the server at the moment logIn asks for it, so it is the code
        // just sent to this number.
        LoginTest.logIn(phone, server::lastSmsCode, mobile);
        return phone;
    }

    private static int rows(Phone phone) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) phone.find("rv_recycler_view");
        // Counts the adapter's items, not the rows on screen, so a page added by scrolling raises
        // it.
        return list.getAdapter().getItemCount();
    }

    /** Takes a picture with the camera for an ID photo slot (allowing what is asked), keeps the crop, and waits for the upload. */
    private static void camera(Phone phone, String slot) {
        phone.tap(slot);
        phone.tap("拍照");
        // Grants as long as the app keeps asking, since permissions may be asked in more than one
        // round; if nothing is asked, nothing is granted.
        while (phone.permissionRequest() != null) {
            phone.answerPermissions(true);
        }
        phone.photo();
        phone.tap("menu_crop");
        // The form on top with no dialog open means the crop was accepted and the upload dialog
        // has closed.
        assertTrue(phone.waitFor(() -> phone.top() instanceof ApplySettleInActivity && phone.topDialog() == null));
    }

    private JsonObject application(String token) throws Exception {
        // Posts an empty body with the token in the "authentication" header and returns the
        // reply's "object" member.
        Request request = new Request.Builder().url(server.baseUrl() + "api/api/rider/rider/response.json")
                .header("authentication", token).post(RequestBody.create(null, new byte[0])).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("object");
    }

    private static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    @Test
    public void aNewRiderAppliesWithThreeIdPhotosAndAShopAndWaitsForTheReview() throws Exception {
        Phone phone = loggedIn("13900001234");
        assertTrue(phone.waitFor(() -> phone.top() instanceof ApplySettleInActivity));
        phone.type("fiv_real_name", "李四");
        phone.type("fiv_card_number", "510104199001011230");
        phone.tap("tv_submit");
        // Name and number are filled in, so the first check to fail is the missing front photo.
        assertEquals("请上传身份证正面照片", phone.toast());

        phone.tap("iv_card_front");
        phone.tap("拍照");
        phone.answerPermissions(true);
        camera(phone, "iv_card_front");
        // The back photo comes from the album rather than the camera, so it differs from the front
        // one, as the last assertion checks.
        phone.tap("iv_card_back");
        phone.tap("相册选择");
        phone.tap("btnCheck#2");
        phone.tap("picture_tv_ok");
        phone.tap("menu_crop");
        assertTrue(phone.waitFor(() -> phone.top() instanceof ApplySettleInActivity && phone.topDialog() == null));
        camera(phone, "iv_handheld_card_photo");

        phone.tap("rbtn_road_rescue");
        phone.tap("fiv_select_store");
        // The list starts with 12 shops; searching "救援" leaves 3.
        assertTrue(phone.waitFor(() -> rows(phone) == 12));
        phone.type("et_search", "救援");
        phone.enter("et_search");
        assertTrue(phone.waitFor(() -> rows(phone) == 3));
        phone.tap("蓉城汽车救援(武侯店)");
        phone.tap("btn_Confirm");
        assertTrue(phone.shows("蓉城汽车救援(武侯店)"));
        phone.tap("cb_agree");
        phone.tap("tv_submit");

        assertTrue(phone.waitFor(() -> phone.top() instanceof ASettleInResultActivity));
        assertTrue(phone.shows("您的申请已提交审核，请您耐心等待!"));
        // After the submit, the stored status and user type are both "2".
        assertEquals("2", UserSP.get().getStatus());
        assertEquals("2", UserSP.get().getUserType());
        JsonObject held = application(UserSP.get().getToken());
        assertEquals("李四", held.get("realName").getAsString());
        assertEquals("510104199001011230", held.get("idNum").getAsString());
        assertEquals(103, held.get("shopId").getAsInt());
        assertEquals(2, held.get("type").getAsInt());
        for (String photo : new String[]{"idCardFront", "idCardBack", "handPhoto"}) {
            String url = held.get(photo).getAsString();
            assertTrue(url, url.startsWith(server.baseUrl() + "qiniu/"));
            byte[] jpeg = fetch(url);
            // Every photo must be stored under the server's qiniu path and fetch as more than 100
            // bytes starting with the JPEG start marker FF D8.
            assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);
        }
        assertFalse(held.get("idCardFront").getAsString().equals(held.get("idCardBack").getAsString()));
    }

    @Test
    public void shopListSearchesRefreshesAndPagesWithoutRepeatingShopsAndNeedsAChoice() {
        Phone phone = loggedIn("13900001234");
        assertTrue(phone.waitFor(() -> phone.top() instanceof ApplySettleInActivity));
        phone.tap("fiv_select_store");
        assertTrue(phone.waitFor(() -> rows(phone) == 12));
        phone.type("et_search", "锦城");
        phone.enter("et_search");
        // The search leaves 5 shops; a refresh followed by a scroll must still give 5, so neither
        // the refresh nor the next page repeats a shop.
        assertTrue(phone.waitFor(() -> rows(phone) == 5));
        phone.pull("srl_refresh_layout");
        phone.scroll("rv_recycler_view");
        assertEquals(5, rows(phone));
        // With the server gone, a refresh fails, and the spinner must still stop.
        server.stop();
        phone.pull("srl_refresh_layout");
        assertTrue(phone.waitFor(() -> !((SwipeRefreshLayout) phone.find("srl_refresh_layout")).isRefreshing()));
        // Confirm with no shop chosen shows a toast and stays on the list.
        phone.tap("btn_Confirm");
        assertEquals("请选择一个店铺", phone.toast());
        assertEquals(AShopListActivity.class, phone.top().getClass());
    }

    @Test
    public void aRejectedRiderAppliesAgainFromTheResultAndTheFormKeepsItsRules() {
        Phone phone = loggedIn("13800000004");
        assertTrue(phone.waitFor(() -> phone.top() instanceof ASettleInResultActivity));
        // A rejected rider lands on the result with the reason shown, and tv_apply reopens the
        // form filled with the earlier application.
        assertTrue(phone.shows("审核未通过！\n\n原因：店铺资质不完善，请完善资料后尝试再次申请"));
        phone.tap("tv_apply");
        assertTrue(phone.waitFor(() -> phone.shows("510107199303034321")));
        assertTrue(((android.widget.RadioButton) phone.find("rbtn_road_rescue")).isChecked());

        // The form's checks come in order: real name, an empty ID number, an ID number the form
        // rejects (the one ending in 1, while the one ending in 2 passes), then the agreement.
        phone.tap("tv_submit");
        assertEquals("请输入真实姓名", phone.toast());
        phone.type("fiv_real_name", "赵六");
        phone.type("fiv_card_number", "");
        phone.tap("tv_submit");
        assertEquals("请输入身份证号码", phone.toast());
        phone.type("fiv_card_number", "510107199303034321");
        phone.tap("tv_submit");
        assertEquals("请输入正确的身份证号码", phone.toast());
        phone.type("fiv_card_number", "510107199303034322");
        phone.tap("tv_submit");
        assertEquals("请同意商家入驻协议", phone.toast());
        phone.tap("cb_agree");
        phone.tap("tv_submit");

        assertTrue(phone.waitFor(() -> phone.top() instanceof ASettleInResultActivity));
        // After applying again, the result no longer offers tv_apply, as for a rider under review.
        assertFalse(((TextView) phone.top().findViewById(com.torledor.shunlurider.R.id.tv_apply)).isShown());
        assertEquals("2", UserSP.get().getStatus());
    }

    @Test
    public void aRiderUnderReviewSeesTheReviewWithoutApplyingAgain() {
        Phone phone = loggedIn("13800000003");
        assertTrue(phone.waitFor(() -> phone.top() instanceof ASettleInResultActivity));
        assertTrue(phone.shows("您的申请已提交审核，请您耐心等待!"));
        assertFalse(phone.top().findViewById(com.torledor.shunlurider.R.id.tv_apply).isShown());
    }
}
