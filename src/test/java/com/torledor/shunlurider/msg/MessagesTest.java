/*
 * Checks the message tab: the empty chat list, the server notice list behind the "通知" tab, a
 * notice's detail page, and the list's paging and retry. Each test launches as the approved wash
 * rider and taps "消息" first.
 */
package com.torledor.shunlurider.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.view.activity.onway.MsgDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The chat tab, the system notices of the message tab. */
public class MessagesTest extends AppTest {

    @Test
    public void theChatTabShowsTheImConversationList() {
        Phone phone = launchAs("token-wash-approved", "1", "3");
        phone.tap("消息");
        assertTrue(phone.shows("聊天") && phone.shows("通知"));
        assertTrue(phone.shows("暂无会话"));
    }

    @Test
    public void aNoticeOpensWithItsTitleAndContent() {
        Phone phone = launchAs("token-wash-approved", "1", "3");
        phone.tap("消息");
        phone.tap("通知");
        assertTrue(phone.waitFor(() -> phone.shows("五一假期接单奖励")));
        phone.tap("五一假期接单奖励");

        assertTrue(phone.top() instanceof MsgDetailActivity);
        assertTrue(phone.shows("五一假期接单奖励"));
        // The body is read through the WebView's Robolectric shadow. The detail screen loads the
        // notice as HTML data with a base URL, and that last load must carry the seeded paragraph
        // unchanged.
        WebView page = phone.top().findViewById(R.id.wv_web_view);
        assertEquals("<p>假期期间完成的每一单额外奖励2元，奖励次日到账。</p>",
                shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    /** Paging: a pull reloads page 1 in place; the end of the list asks for page 2, which is empty ("后面没有了！"). */
    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void aPullReplacesTheListAndTheNextPageIsAppended() {
        Phone phone = launchAs("token-wash-approved", "1", "3");
        phone.tap("消息");
        phone.tap("通知");
        RecyclerView list = (RecyclerView) phone.find("rv_recycler_view");
        // Six notices make up the first page.
        assertTrue(phone.waitFor(() -> list.getAdapter().getItemCount() == 6));

        phone.pull("rv_recycler_view");
        assertTrue(phone.waitFor(() -> !((SwipeRefreshLayout) phone.find("srl_refresh_layout")).isRefreshing()));
        // The pull replaces the list, so it stays at 6 rather than growing to 12.
        assertEquals(6, list.getAdapter().getItemCount());

        phone.scroll("rv_recycler_view");
        // The toast is polled because page 2 is fetched only after the scroll reaches the end.
        assertTrue(phone.waitFor(() -> "后面没有了！".equals(phone.toast())));
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedFirstPageOffersItsRetry() {
        Phone phone = launchAs("token-wash-approved", "1", "3");
        phone.tap("消息");
        // The first-page request, triggered by tapping the notice tab, goes through failThenRetry;
        // after the retry the seeded notice must show.
        failThenRetry(phone, () -> phone.tap("通知"));
        assertTrue(phone.waitFor(() -> phone.shows("五一假期接单奖励")));
    }
}
