/*
 * Drives each settings row end to end against the test backend and asserts on what the app shows:
 * text, toasts, dialogs and the intents it sends outside the app. Most tests start from
 * openSettings. The customer-service test logs in through the SMS code instead, so that logging
 * out has the whole stack to close. theNewestVersionIsSaidToBeNewest first rewrites the backend's
 * latest version code through backend, before the screen is opened.
 */
package com.torledor.shunlurider.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.BuildConfig;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.view.activity.ALoginActivity;
import com.torledor.shunlurider.mvp.view.activity.ASettingActivity;
import com.torledor.shunlurider.mvp.view.activity.MMainActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WebviewActivity;
import com.torledor.shunlurider.widget.AppUpdateDialog;

import org.junit.Test;

import java.util.List;

/** The settings rows: bind Alipay, check for an update, customer service, log out, the agreement. */
public class SettingsTest extends SettingsCase {

    @Test
    public void alipayIsBoundThroughItsAuthorisation() {
        // RESCUE starts with nothing bound, so the row first reads 未绑定. After binding, a second
        // tap only shows the toast saying Alipay is already bound.
        Phone phone = openSettings(RESCUE);
        assertTrue(phone.shows("未绑定"));
        phone.tap("fiv_binding_zhifu");
        assertTrue(phone.waitFor(() -> phone.shows("已绑定")));
        assertEquals("绑定成功", phone.toast());

        phone.tap("fiv_binding_zhifu");
        assertEquals("支付宝已绑定", phone.toast());
    }

    @Test
    public void aNewerVersionIsOfferedInTheUpdateDialog() {
        Phone phone = openSettings(WASH);
        phone.tap("fiv_update");
        // The dialog is opened twice. Closing it with iv_close must leave no dialog, and the
        // second tap must open a new one that shows the version and size.
        assertTrue(phone.topDialog() instanceof AppUpdateDialog);
        phone.tap("iv_close");
        assertNull(phone.topDialog());

        phone.tap("fiv_update");
        TextView version = phone.topDialog().findViewById(R.id.textView3);
        assertTrue(version.getText().toString().startsWith("V1.2.0"));
        assertTrue(phone.shows("大小：23.6M"));
        phone.tap("button");
        assertNull(phone.topDialog());
        // Only the last outside intent is checked. The dialog's button closes the dialog and hands
        // the apk URL, under the test server's base URL, to a VIEW intent.
        List<String> outside = phone.outsideIntents();
        assertEquals("android.intent.action.VIEW " + server.baseUrl() + "qiniu/app/shunlurider-1.2.0.apk",
                outside.get(outside.size() - 1));
    }

    @Test
    public void theNewestVersionIsSaidToBeNewest() throws Exception {
        // Setting the backend's latest code equal to this build's VERSION_CODE makes the check
        // find nothing newer, so only a toast appears and no dialog opens.
        latestVersionCode(BuildConfig.VERSION_CODE);
        Phone phone = openSettings(WASH);
        phone.tap("fiv_update");
        assertEquals("已是最新版本", phone.toast());
        assertNull(phone.topDialog());
    }

    @Test
    public void customerServiceIsDialledAndLoggingOutClosesEveryScreen() {
        // Logs in through the real login screen rather than launchAs: privacy dialog, permissions,
        // the code the server last sent by SMS, the agreement box, then login.
        Phone phone = Phone.launch();
        phone.tap("btn_i_know");
        phone.answerPermissions(true);
        phone.type("et_phone", "13800000002");
        phone.tap("cdtv_get_code");
        phone.type("et_code", server.lastSmsCode("13800000002"));
        phone.tap("cb_agree");
        phone.tap("tv_login");
        assertTrue(phone.waitFor(() -> phone.top() instanceof MMainActivity));
        phone.tap("我的");
        phone.tap("tv_setting");

        phone.tap("fiv_customer");
        assertTrue(phone.shows("拨打客服电话 400-028-6688 ?"));
        // Cleared first, so the cancel tap is shown to send nothing, and the dial intent after it
        // is then at index 0.
        phone.outsideIntents().clear();
        phone.tap("取消");
        assertTrue(phone.outsideIntents().isEmpty());
        phone.tap("fiv_customer");
        phone.tap("拨打");
        assertEquals("android.intent.action.DIAL tel:400-028-6688", phone.outsideIntents().get(0));

        phone.tap("tv_logout");
        phone.tap("确定");
        assertEquals(ALoginActivity.class, phone.top().getClass());
        // After logging out, the login screen is on top and the stored token is null or empty; one
        // back press then closes the app, so no other screen was left open.
        assertTrue(UserSP.get().getToken() == null || UserSP.get().getToken().isEmpty());
        phone.back();
        assertTrue(phone.isClosed());
    }

    /** (The privacy row is in account.ArticleTest.) */
    @Test
    public void theAgreementRowOpensTheUserAgreement() {
        Phone phone = openSettings(WASH);
        phone.tap("fiv_agreement");
        assertTrue(phone.waitFor(() -> phone.screen().contains("您应当使用真实的手机号码注册")));
        assertEquals(WebviewActivity.class, phone.top().getClass());
        assertTrue(phone.shows("用户协议"));
        phone.back();
        assertEquals(ASettingActivity.class, phone.top().getClass());
    }

    /** The backend's latest app version (its seed's settings.appVersion) gets another code. */
    private void latestVersionCode(int code) throws Exception {
        // The field value is the object held in the backend's data, so adding the property changes
        // what the backend answers afterwards.
        JsonObject settings = backend("settings");
        settings.getAsJsonObject("appVersion").addProperty("versionCode", code);
    }
}
