/*
 * Tests the SMS-code login from the first screen: a new number lands on the settle-in application,
 * an approved rider goes through the IM login to the main screen, and bad input or a disabled
 * account keeps the login screen. loginScreen writes the start-up flag and launches, checking the
 * login screen is on top. logIn runs the whole form in one go and is static so RoutingTest can
 * reuse it. Every code comes from the test server's record of the last SMS it sent to a number.
 */
package com.torledor.shunlurider.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.ALoginActivity;
import com.torledor.shunlurider.mvp.view.activity.ApplySettleInActivity;
import com.torledor.shunlurider.mvp.view.activity.MMainActivity;
import com.white.easysp.EasySP;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Logging in with the phone number and the SMS code, and where each rider goes next. */
public class LoginTest extends AppTest {

    /** The login screen of a phone past its first start. */
    private Phone loginScreen() {
        // The flag is written before the launch, so the launch lands on ALoginActivity, as the
        // next line asserts.
        EasySP.init(RuntimeEnvironment.getApplication()).putBoolean("is_first_start_up", true);
        Phone phone = Phone.launch();
        assertEquals(ALoginActivity.class, phone.top().getClass());
        return phone;
    }

    /** Types the number, asks for a code, ticks the agreement and logs in with the code the SMS brought. */
    static void logIn(Phone phone, java.util.function.UnaryOperator<String> sms, String mobile) {
        phone.type("et_phone", mobile);
        phone.tap("cdtv_get_code");
        phone.tap("cb_agree");
        phone.type("et_code", sms.apply(mobile));
        phone.tap("tv_login");
    }

    @Test
    public void aNewPhoneNumberLogsInWithItsSmsCodeAndMustApply() {
        Phone phone = loginScreen();
        phone.type("et_phone", "13900001234");
        phone.tap("cdtv_get_code");
        assertEquals("验证码发送成功", phone.toast());
        // The send button turns into a countdown such as "60s", so its text must be digits
        // followed by "s".
        assertTrue(((android.widget.TextView) phone.find("cdtv_get_code")).getText().toString().matches("\\d+s"));
        phone.tap("cb_agree");
        phone.type("et_code", server.lastSmsCode("13900001234"));
        phone.tap("tv_login");

        assertTrue(phone.waitFor(() -> phone.top() instanceof ApplySettleInActivity));
        // A number the server has not seen becomes user type "0" with status "1", which is why the
        // start goes to the application screen.
        assertTrue(UserSP.get().getToken().startsWith("token-"));
        assertEquals("0", UserSP.get().getUserType());
        assertEquals("1", UserSP.get().getStatus());
        assertFalse(UserSP.get().getIm().isEmpty());
        assertEquals("400-028-6688", UserSP.get().getCustomer());
    }

    @Test
    public void anApprovedRiderGoesThroughTheImLoginToTheMainScreen() {
        Phone approved = loginScreen();
        logIn(approved, server::lastSmsCode, "13800000002");
        // An approved rider's login only reaches MMainActivity after the IM login, so the IM user
        // is set by then.
        assertTrue(approved.waitFor(() -> approved.top() instanceof MMainActivity));
        assertEquals("token-rescue-approved", UserSP.get().getToken());
        assertEquals("2", UserSP.get().getUserType());
        assertEquals("rider2", TUIKit.getLoginUser());
    }

    @Test
    public void refusesABadNumberAnUntickedAgreementAnEmptyOrWrongCodeAndADisabledAccount() {
        Phone phone = loginScreen();
        phone.type("et_phone", "1380000");
        phone.tap("cdtv_get_code");
        assertEquals("请输入正确的手机号", phone.toast());
        // An invalid number is refused in the app, so the server never records a code for it.
        assertNull(server.lastSmsCode("1380000"));

        // The agreement is checked before the number: with both wrong, only the agreement toast
        // shows until the box is ticked.
        phone.tap("tv_login");
        assertEquals("请同意服务和隐私条例", phone.toast());
        phone.tap("cb_agree");
        phone.tap("tv_login");
        assertEquals("请输入正确的手机号", phone.toast());

        phone.type("et_phone", "13800000001");
        phone.tap("tv_login");
        // The code is checked last, after a valid number and a ticked box.
        assertEquals("请输入验证码", phone.toast());
        phone.tap("cdtv_get_code");
        // Picks a code that surely differs from the one sent: "111111" if the real code happens to
        // be "000000", otherwise "000000".
        String wrong = server.lastSmsCode("13800000001").equals("000000") ? "111111" : "000000";
        phone.type("et_code", wrong);
        phone.tap("tv_login");
        assertEquals("验证码错误", phone.toast());
        assertEquals(ALoginActivity.class, phone.top().getClass());
        // A refused code stores no token.
        assertTrue(UserSP.get().getToken().isEmpty());

        // A fresh launch, so the disabled account starts from a clean login screen.
        Phone disabled = loginScreen();
        logIn(disabled, server::lastSmsCode, "13800000005");
        assertEquals("您的账号已被禁用", disabled.toast());
        assertEquals(ALoginActivity.class, disabled.top().getClass());
    }
}
