/*
 * Opens screens and pages that nothing in the app reaches yet. They are started by explicit
 * intent, or set on a bare AppCompatActivity as a fragment or an adapter, and each must show its
 * layout. The comment screen tests set the rescue rider's token in UserSP and then open order 2010
 * with fixed coordinates. One of them stops the test server, to see that the screen does nothing
 * without its order. The other posts a departure first and checks the arrival estimate with
 * RescueOrderTest.assertArrival.
 */
package com.torledor.shunlurider.orphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.CommentAdapter;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.mvp.view.activity.onway.ATestActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.CommentActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.ImageActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.StoreBadingActivity;
import com.torledor.shunlurider.mvp.view.fragment.ChatFragment;
import com.torledor.shunlurider.mvp.view.fragment.PProductBannerFragment;
import com.torledor.shunlurider.rescue.RescueOrderTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Screens nothing opens yet, started as a link would start them: they open and do what their code does. */
public class OrphanScreensTest extends AppTest {

    private static Phone open(Class<? extends Activity> screen) {
        // Starts the screen with only its class and no extras, the way an outside link would.
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void theImageScreenTakesFlingsBothWays() {
        Phone phone = open(ImageActivity.class);
        // One fling to the right and two to the left; the screen must stay open and keep its
        // picture either way.
        phone.swipe("iv_image", 200);
        phone.swipe("iv_image", -200);
        phone.swipe("iv_image", -200);
        assertEquals(ImageActivity.class, phone.top().getClass());
        assertNotNull(((ImageView) phone.find("iv_image")).getDrawable());
    }

    @Test
    public void theHostsOfTheLoginContractOpenOnTheLoginLayout() {
        // Both activities show the login layout, and back must close each one; a new Phone is
        // opened for each screen.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(ATestActivity.class, StoreBadingActivity.class)) {
            Phone phone = open(screen);
            assertTrue(phone.shows("验证码登录"));
            phone.back();
            assertTrue(phone.isClosed());
        }
    }

    @Test
    public void theChatAndBannerPagesShowTheirTitleAndPicture() {
        Phone phone = open(AppCompatActivity.class);
        show(phone, ChatFragment.newInstance());
        // A new ChatFragment shows its title with a count of zero.
        assertTrue(phone.shows("聊天(0)"));

        // An android.resource URI to the launcher icon gives the banner a local picture to load.
        show(phone, PProductBannerFragment.newInstance("android.resource://com.torledor.shunlurider/mipmap/ic_launcher"));
        // The picture arrives asynchronously, so the test polls until the view holds a bitmap.
        assertTrue(phone.waitFor(() -> ((ImageView) phone.find("iv_banner_image")).getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void theCommentAdapterFillsTheReviewRowsItsIdsFit() {
        Phone phone = open(AppCompatActivity.class);
        // The second review has an empty reply, so the row must still fill with only its content
        // and name.
        List<CommentResult> reviews = new Gson().fromJson("[{\"id\":1,\"content\":\"洗得很干净\",\"nickName\":\"陈女士\","
                + "\"replyContent\":\"谢谢好评\"},{\"id\":2,\"content\":\"准时\",\"nickName\":\"李先生\",\"replyContent\":\"\"}]",
                new TypeToken<List<CommentResult>>() { }.getType());
        RecyclerView list = new RecyclerView(phone.top());
        list.setLayoutManager(new LinearLayoutManager(phone.top()));
        list.setAdapter(new CommentAdapter(phone.top(), reviews, R.layout.item_comment_list));
        // Setting the list as the content view puts it on screen, so shows() can find its texts.
        phone.top().setContentView(list);
        phone.settle(300);
        assertTrue(phone.shows("洗得很干净") && phone.shows("陈女士") && phone.shows("谢谢好评"));
        assertTrue(phone.shows("准时") && phone.shows("李先生"));
    }

    /** The rescue rider's order 2010 (670m away) on the orphan comment screen, from the default position. */
    private static Phone openComments() {
        // Set before the screen opens, so its requests go out with the rescue rider's token.
        UserSP.get().setToken("token-rescue-approved");
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("id", 2010)
                .putExtra("intentType", 2).putExtra("latitude", 30.572815).putExtra("longitude", 104.066801));
    }

    @Test
    public void theCommentScreenDoesNothingUntilItsOrderIsLoaded() {
        // With the server stopped the order never loads, so the call and review buttons do nothing
        // and the comment screen stays on top.
        server.stop();
        Phone phone = openComments();
        phone.tap("tv_call_phone");
        phone.tap("tv_look_comment");
        assertEquals(CommentActivity.class, phone.top().getClass());
    }

    /** Order 2010 set out (as from its detail), then opened here: the arrival estimate for 670m. */
    @Test
    public void theCommentScreenEstimatesTheArrivalOfADepartedOrder() throws Exception {
        // Posted before opening, so the order the screen loads is already marked as departed.
        post("api/api/rider/orderManage/departure.json?authentication=token-rescue-approved&orderId=2010&type=2");
        // Taken before opening, so it comes before any time the screen could read.
        long before = System.currentTimeMillis();
        Phone phone = openComments();
        assertTrue(phone.waitFor(() -> phone.shows("已出发") && phone.shows("670m")));
        RescueOrderTest.assertArrival(phone, before, 1);
    }

    private static void show(Phone phone, Fragment page) {
        ((AppCompatActivity) phone.top()).getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, page).commitNow();
        // commitNow applies the replacement at once, and the settle then lets the page lay out
        // before the test looks at it.
        phone.settle(500);
    }
}
