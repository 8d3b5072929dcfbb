/*
 * Tests the start of a rider who logged in before, whose screen depends on the status the server
 * returns rather than the one stored. launchAs seeds a token, a user type and a status before the
 * launch; the server's answer overwrites the stored status and decides between the main screen and
 * the login screen.
 */
package com.torledor.shunlurider.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.ALoginActivity;
import com.torledor.shunlurider.mvp.view.activity.ApplySettleInActivity;
import com.torledor.shunlurider.mvp.view.activity.MMainActivity;

import org.junit.Test;

/** The start of a rider who has logged in before: routed by the rider status the server holds. */
public class RoutingTest extends AppTest {

    @Test
    public void anApprovedRiderWithAnImIdGetsTheSignatureLogsIntoImAndReachesTheMainScreen() {
        // The IM id has to be stored before the launch, because that start path fetches the user
        // signature and logs into IM with it.
        UserSP.get().setIm("rider1");
        Phone phone = launchAs("token-wash-approved", "1", "3");
        assertTrue(phone.waitFor(() -> phone.top() instanceof MMainActivity));
        assertFalse(UserSP.get().getUserSig().isEmpty());
        assertEquals("rider1", TUIKit.getLoginUser());
        assertEquals("3", UserSP.get().getStatus());
    }

    @Test
    public void ridersUnderReviewRejectedOrNotYetAppliedAreSentToTheLoginScreen() {
        // The launch passes status "3", yet the server's "2" (under review) replaces it and the
        // rider lands on the login screen.
        Phone phone = launchAs("token-under-review", "1", "3");
        assertEquals(ALoginActivity.class, phone.top().getClass());
        assertEquals("2", UserSP.get().getStatus());

        phone = launchAs("token-rejected", "2", "3");
        assertEquals(ALoginActivity.class, phone.top().getClass());
        assertEquals("4", UserSP.get().getStatus());

        // Logging in from that login screen with an unseen number leads to the application screen,
        // and a relaunch then routes that new rider with status "1".
        LoginTest.logIn(phone, server::lastSmsCode, "13900005678");
        // The lambda needs an effectively final copy, because phone is reassigned below.
        Phone login = phone;
        assertTrue(phone.waitFor(() -> login.top() instanceof ApplySettleInActivity));
        phone = Phone.launch();
        assertEquals(ALoginActivity.class, phone.top().getClass());
        assertEquals("1", UserSP.get().getStatus());
    }
}
