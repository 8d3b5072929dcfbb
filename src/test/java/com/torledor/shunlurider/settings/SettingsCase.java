/*
 * Shared base for the settings tests, built on AppTest's launchAs and server. openSettings
 * launches the app signed in with a token and walks from the "我的" tab to the settings screen.
 * backend reads a named field of the backend's data by reflection, so a test can inspect or change
 * state that no screen shows.
 */
package com.torledor.shunlurider.settings;

import static org.junit.Assert.assertTrue;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.ASettingActivity;
import com.torledor.shunlurider.server.BackendData;
import com.torledor.shunlurider.server.BackendServer;

import java.lang.reflect.Field;

/** The settings jobs start on the settings screen, reached from the "me" tab. */
abstract class SettingsCase extends AppTest {

    /** Car-wash rider 13800000001: store bound, Alipay bound, one bank card. */
    static final String WASH = "token-wash-approved";
    /** Road-rescue rider 13800000002: no store, nothing bound. */
    static final String RESCUE = "token-rescue-approved";

    protected Phone openSettings(String token) {
        // Only the WASH token gets "1" as the second launch argument; every other token, RESCUE
        // included, gets "2".
        Phone phone = launchAs(token, WASH.equals(token) ? "1" : "2", "3");
        phone.tap("我的");
        phone.tap("tv_setting");
        // The wait means callers can tap settings rows at once; if the screen never appears, the
        // test fails here.
        assertTrue(phone.waitFor(() -> phone.top() instanceof ASettingActivity));
        return phone;
    }

    /** A part of the backend's state (a field of its BackendData) that no screen shows. */
    @SuppressWarnings("unchecked")
    protected <T> T backend(String field) throws Exception {
        Field data = BackendServer.class.getDeclaredField("data");
        data.setAccessible(true);
        Field part = BackendData.class.getDeclaredField(field);
        part.setAccessible(true);
        // The cast is unchecked, so a caller that expects the wrong type fails with
        // ClassCastException only where it uses the value.
        return (T) part.get(data.get(server));
    }
}
