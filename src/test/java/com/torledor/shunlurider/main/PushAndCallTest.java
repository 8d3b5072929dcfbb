/*
 * Tests what reaches the running main screen from outside: the maker-specific push token handed to
 * IM, an incoming call carried in the intent, and the fragment_index extra that picks a tab.
 * Shadow Build's brand chooses the push branch, and each new intent goes to the main activity
 * already on top.
 */
package com.torledor.shunlurider.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tencent.liteav.model.CallModel;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.MMainActivity;
import com.vivo.push.PushClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The main screen's push token, an incoming call's intent and the fragment_index extra. */
public class PushAndCallTest extends AppTest {

    /**
     * The intents are started from the application, so each needs FLAG_ACTIVITY_NEW_TASK.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushTokenCallAndTabReachTheMainScreen() {
        // The brand chooses the vivo push branch.
        ShadowBuild.setBrand("vivo");
        Phone phone = launchAs("token-wash-approved", "1", "3");
        Activity main = phone.top();
        assertTrue(main instanceof MMainActivity);
        String regId = PushClient.getInstance(app).getRegId();
        assertTrue(regId.startsWith("vivo-"));
        // The registration id reaches IM as its offline push token only after a while, hence the
        // wait.
        assertTrue(phone.waitFor(() -> regId.equals(TUIKit.getOfflinePushToken())));

        CallModel call = new CallModel();
        call.callId = "call-1";
        call.sender = "顾客张三";
        call.invitedList = Arrays.asList("rider-1");
        app.startActivity(new Intent(app, MMainActivity.class).putExtra("chatInfo", call)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle(500);
        // The same instance receives the call intent; no second main screen is opened.
        assertSame(main, phone.top());
        // The call is announced with its sender's name.
        assertEquals("来电邀请：顾客张三", phone.toast());

        // the tab of the extra; a later resume does not take the call again
        ShadowToast.reset();
        // Index 2 opens the messages tab, empty here.
        app.startActivity(new Intent(app, MMainActivity.class).putExtra("fragment_index", 2)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle(500);
        assertTrue(phone.shows("暂无会话"));
        phone.tap("通知");
        assertTrue(phone.waitFor(() -> phone.shows("安全驾驶提醒")));
        phone.tap("安全驾驶提醒");
        // Coming back resumes the main screen, and no toast means the earlier call was not taken
        // again.
        phone.back();
        assertSame(main, phone.top());
        assertNull(phone.toast());
    }

    /** The other makers' branches: Huawei's token comes from a thread, OPPO's from its register callback. */
    @Test
    public void huaweiAndOppoTokensReachTheImToo() {
        ShadowBuild.setBrand("HUAWEI");
        Phone phone = launchAs("token-wash-approved", "1", "3");
        // String.valueOf turns a token that is still null into "null", so the wait keeps going
        // without a null pointer.
        assertTrue(phone.waitFor(() -> String.valueOf(TUIKit.getOfflinePushToken()).startsWith("hms-")));

        ShadowBuild.setBrand("OPPO");
        // Relaunching as a signed-in rider goes straight to the main screen, now on the OPPO
        // branch.
        Phone again = Phone.launch();
        assertTrue(again.top() instanceof MMainActivity);
        assertTrue(again.waitFor(() -> String.valueOf(TUIKit.getOfflinePushToken()).startsWith("oppo-")));
    }
}
