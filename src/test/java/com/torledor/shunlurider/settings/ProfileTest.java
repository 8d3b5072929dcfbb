/*
 * Edits the rider's profile and sends feedback, then checks the results both on screen and
 * directly against the test server. The profile test takes a camera photo, crops it and changes
 * sex, birthday and nickname, then reopens the profile and reads the stored avatar URL from the
 * backend. The feedback test picks an album photo, then reads the stored feedback record.
 * information() and assertJpegServed call the server with their own OkHttp client.
 */
package com.torledor.shunlurider.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.ASettingActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.AccountSettingActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.FeedbackActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Editing my profile (avatar, sex, birthday, nickname), sending feedback. */
public class ProfileTest extends SettingsCase {

    @Test
    public void theEditedProfileIsSavedAndShownAgain() throws Exception {
        Phone phone = openSettings(WASH);
        phone.tap("fiv_account_change");
        assertTrue(phone.waitFor(() -> phone.shows("张师傅")));

        phone.tap("ll_user_head");
        phone.tap("拍照");
        // Answers permission requests as long as one is pending, since the camera step can raise
        // more than one.
        while (phone.permissionRequest() != null) {
            phone.answerPermissions(true);
        }
        phone.photo();
        phone.tap("menu_crop");
        // Waits until the profile screen is back on top with no dialog open.
        assertTrue(phone.waitFor(() -> phone.top() instanceof AccountSettingActivity && phone.topDialog() == null));
        phone.tap("fiv_user_sex");
        phone.tap("女");
        phone.tap("fiv_user_birthday");
        // The date picker is confirmed unchanged, so the birthday becomes today, which is checked
        // later.
        phone.tap("确定");
        phone.type("fiv_nickname", "李师傅");
        phone.tap("tv_save");
        assertEquals("修改成功", phone.toast());
        assertEquals(ASettingActivity.class, phone.top().getClass());

        phone.tap("fiv_account_change");
        assertTrue(phone.waitFor(() -> phone.shows("李师傅")));
        assertTrue(phone.shows("女"));
        assertTrue(phone.shows(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
        // The avatar is checked on the server, not in the view.
        assertJpegServed(information(WASH).get("avatar").getAsString());
        phone.back();
        phone.back();
        // Two backs lead to a screen that must show the new nickname.
        assertTrue(phone.waitFor(() -> phone.shows("李师傅")));
    }

    @Test
    public void feedbackIsSentWithItsPhoto() throws Exception {
        Phone phone = openSettings(RESCUE);
        phone.tap("fiv_feedback");
        phone.tap("tv_submit");
        // Empty content is refused before anything is sent.
        assertEquals("请输入反馈内容", phone.toast());

        phone.type("et_content", "抢单列表有时刷新不出来");
        phone.tap("iv_photo");
        phone.tap("从相册选择");
        phone.answerPermissions(true);
        phone.tap("btnCheck#2");
        phone.tap("picture_tv_ok");
        assertTrue(phone.waitFor(() -> phone.top() instanceof FeedbackActivity && phone.topDialog() == null));
        // The delete mark shows that the photo was attached.
        assertTrue(phone.find("iv_del").isShown());
        phone.tap("tv_submit");
        assertEquals("提交成功，感谢您的反馈", phone.toast());
        assertEquals(ASettingActivity.class, phone.top().getClass());

        List<JsonObject> feedbacks = backend("feedbacks");
        assertEquals("抢单列表有时刷新不出来", feedbacks.get(0).get("content").getAsString());
        // The first stored feedback holds the text and an uploaded photo URL.
        assertJpegServed(feedbacks.get(0).get("images").getAsString());
    }

    /** The rider's information as the backend holds it. */
    private JsonObject information(String token) throws Exception {
        // Posts an empty body with the account token as the authentication header and returns the
        // response's "object" member.
        Request request = new Request.Builder().url(server.baseUrl() + "api/api/rider/mine/getInformation.json")
                .header("authentication", token).post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("object");
        }
    }

    /** The photo was uploaded: the backend serves a JPEG at the URL. */
    private void assertJpegServed(String url) throws Exception {
        // The URL must point into the test server's qiniu/ path.
        assertTrue(url, url.startsWith(server.baseUrl() + "qiniu/"));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] jpeg = response.body().bytes();
            // A JPEG starts with the bytes FF D8; masking with 0xff turns Java's signed bytes into
            // 0 to 255, and more than 100 bytes rules out a near-empty body.
            assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);
        }
    }
}
