/*
 * Tests the balance detail: its income and expense tabs list rows newest first, a withdrawal
 * appears under expense, a pull reloads the first page, a failed page offers a retry, and a
 * recreated tab keeps its type. row reads one view of a laid-out list row. The test server's rows
 * are edited through reflection, so a pull has something new to load.
 */
package com.torledor.shunlurider.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.view.activity.onway.MyDetailedActivity;
import com.torledor.shunlurider.server.BackendData;
import com.torledor.shunlurider.server.BackendServer;

import org.junit.Test;

import java.lang.reflect.Field;

/** The balance detail: income and expense tabs, a withdrawal listed under expense. */
public class BalanceDetailTest extends MeTabTest {

    /** The text of a view in the list's row at the position. */
    private static String row(Phone phone, String list, int position, int id) {
        // Only laid-out rows can be found, so the positions read are near the top.
        View item = ((RecyclerView) phone.find(list)).getLayoutManager().findViewByPosition(position);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void incomeAndExpenseTabsListTheirRowsNewestFirstWithTheWithdrawalUnderExpense() throws Exception {
        Phone phone = openMe("token-wash-approved", "1");
        phone.tap("tv_withdraw");
        phone.type("et_amount", "20");
        phone.tap("tv_confirm");
        // The balance drops to 500.5 once the 20 withdrawal is done, so the record is read only
        // after it.
        phone.waitFor(() -> "500.5".equals(text(phone, "tv_account_balance")));

        phone.tap("tv_account_record");
        assertEquals(MyDetailedActivity.class, phone.top().getClass());
        // The income tab loads its first page asynchronously.
        phone.waitFor(() -> rows(phone, "rv_recycler_view#1") > 0);
        assertEquals(3, rows(phone, "rv_recycler_view#1"));
        assertEquals("分销收入", row(phone, "rv_recycler_view#1", 0, R.id.tv_title));
        // Amounts are shown as "¥ " followed by the number with at least one decimal, such as
        // 39.9.
        assertEquals("¥ 39.9", row(phone, "rv_recycler_view#1", 2, R.id.tv_content));

        phone.tap("支出");
        phone.waitFor(() -> rows(phone, "rv_recycler_view#2") > 0);
        // The seeded expense plus the withdrawal just made.
        assertEquals(2, rows(phone, "rv_recycler_view#2"));
        assertEquals("提现", row(phone, "rv_recycler_view#2", 0, R.id.tv_title));
        // The withdrawal is newest, at position 0, shown as 20.0.
        assertEquals("¥ 20.0", row(phone, "rv_recycler_view#2", 0, R.id.tv_content));
        assertEquals("¥ 100.0", row(phone, "rv_recycler_view#2", 1, R.id.tv_content));

        // a pull reloads the first page in place; a newer row of a kind without a title (bizType 10) shows none
        Field data = BackendServer.class.getDeclaredField("data");
        Field details = BackendData.class.getDeclaredField("details");
        data.setAccessible(true);
        details.setAccessible(true);
        ((JsonArray) details.get(data.get(server))).add(JsonParser.parseString(
                "{\"id\":99,\"riderId\":1,\"type\":2,\"bizType\":10,\"amount\":1,\"createTime\":\"2099-01-01 00:00:00\"}"));
        phone.pull("rv_recycler_view#2");
        // Rows are read only after the refresh ends.
        assertTrue(phone.waitFor(() -> !((SwipeRefreshLayout) phone.find("srl_refresh_layout#2")).isRefreshing()));
        assertEquals(3, rows(phone, "rv_recycler_view#2"));
        // A biz type without a title shows an empty title, not a fallback text.
        assertEquals("", row(phone, "rv_recycler_view#2", 0, R.id.tv_title));
    }

    @Test
    public void aFailedPageOffersItsRetryAndARecreatedTabKeepsItsType() {
        Phone phone = openMe("token-wash-approved", "1");
        phone.tap("tv_account_record");
        phone.tap("支出");
        // One seeded expense row before any withdrawal.
        assertTrue(phone.waitFor(() -> rows(phone, "rv_recycler_view#2") == 1));

        failThenRetry(phone, () -> phone.pull("rv_recycler_view#2"));
        assertTrue(phone.waitFor(() -> phone.shows("提现") && !phone.shows("加载失败，点击重试")));

        // rotated: the recreated expense tab still lists expenses only
        phone.top().recreate();
        phone.settle(1500);
        assertTrue(phone.waitFor(() -> phone.shows("提现")));
        // Still the single expense row, not the income rows.
        assertEquals(1, rows(phone, "rv_recycler_view#2"));
    }
}
