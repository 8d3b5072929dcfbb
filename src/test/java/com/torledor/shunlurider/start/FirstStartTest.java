/*
 * Covers the first-launch privacy dialog and where the app goes with no stored token. Agreeing
 * leads through the permission request to the login screen and stores is_first_start_up as true,
 * so a second launch shows no dialog. Refusing closes the app and leaves the flag false. A later
 * launch still reaches login even when every permission is denied.
 */
package com.torledor.shunlurider.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.ALoginActivity;
import com.white.easysp.EasySP;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The first start's privacy dialog, and routing without a stored token. */
public class FirstStartTest extends AppTest {

    @Test
    public void agreeingGoesThroughThePermissionsToTheLoginScreenAndIsAskedOnce() {
        Phone phone = Phone.launch();
        assertTrue(phone.shows("用户协议和隐私政策"));

        phone.tap("btn_i_know");
        assertNotNull(phone.permissionRequest());
        phone.answerPermissions(true);

        assertEquals(ALoginActivity.class, phone.top().getClass());
        assertTrue(phone.shows("登录"));
        phone.find("et_phone");
        phone.find("et_code");
        // The flag is read straight from EasySP. Because it is true, the second Phone.launch below
        // must open login directly, with no dialog.
        assertTrue(EasySP.init(RuntimeEnvironment.getApplication()).getBoolean("is_first_start_up"));

        Phone again = Phone.launch();
        assertNull(again.topDialog());
        assertEquals(ALoginActivity.class, again.top().getClass());
    }

    @Test
    public void refusingClosesTheAppAndDenyingPermissionsStillGoesOn() {
        Phone phone = Phone.launch();
        phone.tap("btn_i_no");
        assertTrue(phone.isClosed());
        // Nothing was stored, so the next launch shows the privacy dialog again.
        assertFalse(EasySP.init(RuntimeEnvironment.getApplication()).getBoolean("is_first_start_up"));

        phone = Phone.launch();
        phone.tap("btn_i_know");
        // Denying the permissions must not stop the routing to login.
        phone.answerPermissions(false);
        assertEquals(ALoginActivity.class, phone.top().getClass());
    }
}
