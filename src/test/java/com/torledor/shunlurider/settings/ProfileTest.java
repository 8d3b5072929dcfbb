package com.torledor.shunlurider.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.ASettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** J36 editing my profile (avatar, sex, birthday, nickname), J42 sending feedback. */
public class ProfileTest extends SettingsCase {

    /** A 1x1 PNG: the photo the camera takes. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void theEditedProfileIsSavedAndShownAgain() throws Exception {
        Phone phone = openSettings(WASH);
        phone.tap("fiv_account_change");
        assertTrue(phone.waitFor(() -> phone.shows("张师傅")));

        phone.tap("ll_user_head");
        phone.tap("拍照");
        phone.answerPermissions(true);
        takePhoto(phone);
        phone.tap("fiv_user_sex");
        phone.tap("女");
        phone.tap("fiv_user_birthday");
        phone.tap("确定");
        phone.type("fiv_nickname", "李师傅");
        phone.tap("tv_save");
        assertEquals("修改成功", phone.toast());
        assertEquals(ASettingActivity.class, phone.top().getClass());

        phone.tap("fiv_account_change");
        assertTrue(phone.waitFor(() -> phone.shows("李师傅")));
        assertTrue(phone.shows("女"));
        assertTrue(phone.shows(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
        String avatar = information(WASH).get("avatar").getAsString();
        assertArrayEquals(PHOTO, get(avatar));
        phone.back();
        phone.back();
        assertTrue(phone.waitFor(() -> phone.shows("李师傅")));
    }

    @Test
    public void feedbackIsSentWithItsPhoto() throws Exception {
        Phone phone = openSettings(RESCUE);
        phone.tap("fiv_feedback");
        phone.tap("tv_submit");
        assertEquals("请输入反馈内容", phone.toast());

        phone.type("et_content", "抢单列表有时刷新不出来");
        phone.tap("iv_photo");
        phone.tap("从相册选择");
        phone.answerPermissions(true);
        takePhoto(phone);
        assertTrue(phone.find("iv_del").isShown());
        phone.tap("tv_submit");
        assertEquals("提交成功，感谢您的反馈", phone.toast());
        assertEquals(ASettingActivity.class, phone.top().getClass());

        List<JsonObject> feedbacks = backend("feedbacks");
        assertEquals("抢单列表有时刷新不出来", feedbacks.get(0).get("content").getAsString());
        assertArrayEquals(PHOTO, get(feedbacks.get(0).get("images").getAsString()));
    }

    /** The picker on top hands back a photo, as PictureSelector's own result does. */
    private void takePhoto(Phone phone) throws Exception {
        assertTrue(phone.waitFor(() -> phone.top().getClass().getName().startsWith("com.luck.picture.lib")));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(file.toPath(), PHOTO);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        Activity picker = phone.top();
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        picker.finish();
        assertTrue(phone.waitFor(() -> phone.topDialog() == null));
    }

    /** The rider's information as the backend holds it. */
    private JsonObject information(String token) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "api/api/rider/mine/getInformation.json")
                .header("authentication", token).post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("object");
        }
    }

    private byte[] get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
