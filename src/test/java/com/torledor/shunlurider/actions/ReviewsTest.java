/*
 * Tests an order's review screen: the order and its review are shown, and a reply can be added,
 * kept and deleted. openWashReviews opens the newest reviewed wash order's reviews from the orders
 * tab and waits for the review text. Reopening the screen after each change proves it was saved on
 * the server rather than only shown locally.
 */
package com.torledor.shunlurider.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.onway.ROrderDetailActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WCommentActivity;

import org.junit.Test;

/** An order's reviews: the order and its reviews, reply to a review, delete the reply. */
public class ReviewsTest extends OrderActionTest {

    /**
     * The seeded review of order 1018, used to know the screen has loaded.
     */
    private static final String REVIEW = "师傅很准时，车洗得很干净";

    private Phone openWashReviews() {
        Phone phone = launchAs(WASH, "1", "3");
        phone.tap("订单");
        phone.tap("已评价");
        phone.waitFor(() -> phone.shows("查看评价"));
        phone.tap("查看评价"); // order 1018, the newest
        assertEquals(WCommentActivity.class, phone.top().getClass());
        phone.waitFor(() -> phone.shows(REVIEW));
        return phone;
    }

    @Test
    public void aReplyIsShownKeptAndDeleted() {
        Phone phone = openWashReviews();
        assertEquals("已评价", text(phone, "tv_order_status"));
        assertEquals("客户：彭先生", text(phone, "tv_client_name"));
        assertEquals("车牌号：川A77889", text(phone, "carnum"));
        assertEquals("彭先生", text(phone, "username"));
        // No reply yet, so there is nothing to delete.
        assertFalse(phone.shows("删除"));

        phone.tap("tv_replay");
        phone.type("et_reply", "感谢您的好评，欢迎再来");
        phone.tap("确定");
        assertEquals("回复成功", phone.toast());
        assertEquals("感谢您的好评，欢迎再来", text(phone, "recontent"));
        assertEquals("张师傅", text(phone, "repyusername"));
        // Once a review has a reply, its reply button is gone.
        assertFalse(phone.shows("回复"));

        // Reopening reloads from the server, so the reply shown after it was really saved.
        phone.back();
        phone.tap("查看评价");
        phone.waitFor(() -> phone.shows("感谢您的好评，欢迎再来"));
        phone.tap("tv_delete");
        assertEquals("删除成功", phone.toast());
        assertFalse(phone.shows("感谢您的好评，欢迎再来"));
        // Deleting brings the reply button back.
        assertTrue(phone.shows("回复"));
    }

    @Test
    public void anEmptyReplyIsRefusedAndNothingIsSent() {
        Phone phone = openWashReviews();
        phone.tap("tv_replay");
        // Text of only spaces counts as empty.
        phone.type("et_reply", "   ");
        phone.tap("确定");
        assertEquals("请输入回复信息", phone.toast());
        assertFalse(phone.shows("删除"));
        phone.back();
        // After reopening there is still no reply, so nothing was sent.
        phone.tap("查看评价");
        phone.waitFor(() -> phone.shows(REVIEW));
        assertFalse(phone.shows("删除"));
    }

    /** Both ways from a reviewed rescue order's detail open its reviews as a rescue order's (intentType 2). */
    @Test
    public void aRescueOrdersReviewsOpenFromItsDetail() {
        Phone phone = openOrder(RESCUE, "已评价", "成都市锦江区书院西街9号", ROrderDetailActivity.class);
        // tv_take_order and tv_look_comment both lead to the same reviews screen.
        phone.tap("tv_take_order");
        assertEquals(WCommentActivity.class, phone.top().getClass());
        phone.waitFor(() -> phone.shows("半小时就到了，搭电很顺利"));
        // The rescue order's car title joins the car's name and its plate.
        assertEquals("本田—CR-V  车牌号：川A61617", text(phone, "tv_car_title"));
        assertEquals("已评价", text(phone, "tv_order_status"));

        phone.back();
        phone.tap("tv_look_comment");
        assertEquals(WCommentActivity.class, phone.top().getClass());
        phone.waitFor(() -> phone.shows("半小时就到了，搭电很顺利"));
        assertEquals("客户：韦女士", text(phone, "tv_client_name"));
    }
}
