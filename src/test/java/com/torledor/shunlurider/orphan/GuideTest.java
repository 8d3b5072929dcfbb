/*
 * Walks LGuideActivity from its consent dialog through the four image pages to login. Consent must
 * come first: accepting it raises a permission request, which is granted here before the pages are
 * checked. The start button stays invisible on pages 1 to 3 and shows on page 4. Tapping it stores
 * is_first_start_up as true in EasySP and opens ALoginActivity, and pressing back there leaves
 * nothing open.
 */
package com.torledor.shunlurider.orphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.view.activity.ALoginActivity;
import com.torledor.shunlurider.mvp.view.activity.LGuideActivity;
import com.white.easysp.EasySP;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** LGuideActivity with its four LGuideFragment pages: consent, permissions, the start button. */
public class GuideTest extends AppTest {

    private Phone openGuide() {
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), LGuideActivity.class));
    }

    @Test
    public void consentThenSwipingToTheLastPageShowsTheStartButtonWhichSavesTheFlagAndOpensLogin() {
        Phone phone = openGuide();
        assertTrue(phone.shows("用户协议和隐私政策"));
        phone.tap("btn_i_know");
        assertNotNull(phone.permissionRequest());
        // All requested permissions are granted so the guide goes on to its pages.
        phone.answerPermissions(true);

        for (int page = 1; page <= 4; page++) {
            assertNotNull(((ImageView) phone.find("iv_guide_image#" + page)).getDrawable());
        }
        View start = phone.top().findViewById(R.id.btn_start_up);
        for (int page = 1; page <= 3; page++) {
            assertEquals(View.INVISIBLE, start.getVisibility());
            // A leftward swipe of 250 px moves forward one page, so three swipes take page 1 to
            // page 4.
            phone.swipe("vp_guide_page", -250);
        }
        assertEquals(View.VISIBLE, start.getVisibility());
        // Reaching the last page does not write the flag; only the start button does.
        assertFalse(EasySP.init(RuntimeEnvironment.getApplication()).getBoolean("is_first_start_up"));

        phone.tap("btn_start_up");
        assertEquals(ALoginActivity.class, phone.top().getClass());
        assertTrue(EasySP.init(RuntimeEnvironment.getApplication()).getBoolean("is_first_start_up"));
        phone.back();
        // The guide finished when login opened, so back from login closes everything.
        assertTrue(phone.isClosed());
    }

    @Test
    public void refusingConsentClosesTheGuide() {
        Phone phone = openGuide();
        // Declining consent closes the guide without any permission request being answered.
        phone.tap("btn_i_no");
        assertTrue(phone.isClosed());
    }
}
