/*
 * Checks the app-wide reactions to two broadcast actions. A disabled account raises a dialog whose
 * confirmation clears the token and returns to a login screen. This happens both on a launch with
 * a stored token and on a login attempt. The "1001" action closes every open screen and starts a
 * fresh main screen.
 */
package com.torledor.shunlurider.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.ALoginActivity;
import com.torledor.shunlurider.mvp.view.activity.MMainActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.MsgDetailActivity;

import org.junit.Test;

/** The app-wide broadcasts "11002" (account disabled) and "1001" (back to the main screen). */
public class LocalReceiverTest extends AppTest {

    @Test
    public void aDisabledAccountIsSentBackToLogin() {
        Phone phone = launchAs("token-disabled", "1", "3");
        assertTrue(phone.waitFor(() -> phone.shows("您的账号已被禁用!")));
        Dialog dialog = phone.topDialog();
        // The dialog must use the TYPE_APPLICATION_OVERLAY window type, not an ordinary activity
        // window.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, dialog.getWindow().getAttributes().type);

        phone.tap("确认");
        assertFalse(dialog.isShowing());
        assertTrue(phone.top() instanceof ALoginActivity);
        assertTrue(TextUtils.isEmpty(UserSP.get().getToken()));
    }

    /** The refusal of a login (RxObserver's; the splash's above is RxResultObserver's) brings the same dialog. */
    @Test
    public void aDisabledRiderCannotLogIn() {
        // The screen on top after this launch is kept as login. Confirming the dialog must destroy
        // it and put a new login screen in its place, not reuse this one.
        Phone phone = launchAs("", "1", "1");
        Activity login = phone.top();
        phone.type("et_phone", "13800000005");
        phone.tap("cb_agree");
        phone.tap("cdtv_get_code");
        phone.type("et_code", server.lastSmsCode("13800000005"));
        // The backend refuses this rider's login, and that refusal must bring the same dialog as
        // the stored-token case above.
        phone.tap("tv_login");
        assertTrue(phone.waitFor(() -> phone.shows("您的账号已被禁用!")));

        phone.tap("确认");
        assertTrue(login.isDestroyed());
        assertTrue(phone.top() instanceof ALoginActivity);
        assertTrue(TextUtils.isEmpty(UserSP.get().getToken()));
    }

    @Test
    public void backToMainClosesEveryScreen() {
        Phone phone = launchAs("token-wash-approved", "1", "3");
        Activity main = phone.top();
        phone.tap("消息");
        phone.tap("通知");
        assertTrue(phone.waitFor(() -> phone.shows("安全驾驶提醒")));
        phone.tap("安全驾驶提醒");
        Activity detail = phone.top();
        assertTrue(detail instanceof MsgDetailActivity);

        // setPackage limits the broadcast to the app's own package. settle gives the receiver time
        // to act. assertNotSame then proves that the main screen on top is a new instance, not the
        // one destroyed.
        main.sendBroadcast(new Intent("1001").setPackage(main.getPackageName()));
        phone.settle(500);
        assertTrue(detail.isDestroyed() && main.isDestroyed());
        assertTrue(phone.top() instanceof MMainActivity);
        assertNotSame(main, phone.top());
        assertTrue(phone.shows("首页"));
    }
}
