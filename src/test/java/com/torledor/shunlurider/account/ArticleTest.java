/*
 * Checks that agreements and articles are loaded from the server into the WebView screens, and
 * that a failed load still closes the loading dialog. assertPage first waits until the text is on
 * the screen, so the screen class and title are checked only once the page is loaded. loadingEnds
 * opens WebviewActivity with an article id and waits for the dialog to go.
 */
package com.torledor.shunlurider.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.AWebViewActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WebviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The agreements and articles, fetched from the base-URL setting's server and shown in the WebView. */
public class ArticleTest extends AppTest {

    private static void assertPage(Phone phone, Class<?> screen, String title, String text) {
        assertTrue(phone.waitFor(() -> phone.screen().contains(text)));
        assertEquals(screen, phone.top().getClass());
        assertTrue(phone.shows(title));
    }

    @Test
    public void agreementsOpenFromTheFirstStartDialogTheLoginScreenAndTheSettings() {
        Phone phone = Phone.launch();
        phone.tap("《用户协议》");
        assertPage(phone, WebviewActivity.class, "用户协议", "您应当使用真实的手机号码注册");
        phone.back();
        phone.tap("《隐私政策》");
        assertPage(phone, WebviewActivity.class, "隐私政策", "您上传的身份证照片仅用于入驻审核");
        phone.back();
        phone.tap("btn_i_know");
        phone.answerPermissions(true);
        phone.tap("tv_register_protocol");
        assertPage(phone, WebviewActivity.class, "骑手入驻协议", "骑手须提交本人真实姓名");

        // launchAs starts already logged in with the given token, so the settings can be reached
        // without logging in again.
        phone = launchAs("token-wash-approved", "1", "3");
        phone.tap("我的");
        phone.tap("tv_setting");
        phone.tap("fiv_privacy");
        assertPage(phone, WebviewActivity.class, "隐私政策", "未经您同意，我们不会向第三方提供您的个人信息");
    }

    @Test
    public void articleScreenShowsTheArticleOfItsId() {
        Phone phone = launchAs("token-wash-approved", "1", "3");
        AWebViewActivity.toThisActivity(phone.top(), "关于我们", null, "4");
        assertPage(phone, AWebViewActivity.class, "关于我们", "客服电话：400-028-6688");

        // without an id, the page of the given address
        String url = server.baseUrl() + "app/article/4";
        AWebViewActivity.toThisActivity(phone.top(), "关于我们", url);
        // Given only an address, the WebView shows that url in angle brackets in the screen text.
        assertTrue(phone.waitFor(() -> phone.screen().contains("<" + url + ">")));
    }

    /** A page the server refuses (404), or a server out of reach, ends the loading. */
    @Test
    public void aMissingArticleOrNoServerEndsTheLoading() {
        // Id 99 gets a 404 from the running server; after the server stops, id 1 cannot be reached
        // at all, and the dialog must still close in both cases.
        assertTrue(loadingEnds(99));
        server.stop();
        assertTrue(loadingEnds(1));
    }

    private static boolean loadingEnds(int id) {
        Phone phone = Phone.open(new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("id", id));
        return phone.waitFor(() -> phone.topDialog() == null);
    }
}
