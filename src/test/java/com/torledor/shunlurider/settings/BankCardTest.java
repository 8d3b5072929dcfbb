/*
 * Drives the bank-card screens reached from the settings screen, opened by openSettings for the
 * wash or the rescue account: listing a card and unbinding it only after the dialog's confirm,
 * paging of the list, and adding a card whose number the backend identifies. The paging test edits
 * the backend's card array before the list opens, so the server holds 21 cards for that run.
 */
package com.torledor.shunlurider.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.onway.AddBankCardActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.BankCardListActivity;

import org.junit.Test;

/** The bank-card list and unbinding, adding a card identified by its number. */
public class BankCardTest extends SettingsCase {

    @Test
    public void aCardIsUnboundOnlyAfterTheConfirm() {
        Phone phone = openSettings(WASH);
        phone.tap("fiv_bank");
        assertTrue(phone.waitFor(() -> phone.shows("6222020200112233445")));
        assertTrue(phone.shows("中国工商银行"));

        phone.tap("tv_relieve");
        phone.tap("取消");
        // Cancelling the dialog leaves the card listed.
        assertTrue(phone.shows("6222020200112233445"));

        phone.tap("tv_relieve");
        phone.tap("确定");
        assertEquals("解绑成功", phone.toast());
        // Once the only card is unbound, the list shows its empty-state text.
        assertTrue(phone.waitFor(() -> phone.shows("暂无数据")));
        assertFalse(phone.shows("6222020200112233445"));
    }

    @Test
    public void theNextPageAddsOnlyTheRestAndAReturnStartsAgainFromPageOne() throws Exception {
        // The test relies on changes to this array being what the server serves afterwards.
        com.google.gson.JsonArray cards = backend("cards");
        // Ids 2 to 21 add 20 copies to the one card, giving 21: a full first page of 20 and a
        // second page with one.
        for (int id = 2; id <= 21; id++) {
            com.google.gson.JsonObject card = cards.get(0).getAsJsonObject().deepCopy();
            card.addProperty("id", id);
            cards.add(card);
        }
        Phone phone = openSettings(WASH);
        phone.tap("fiv_bank");
        assertTrue(phone.waitFor(() -> rows(phone) == 20));
        phone.scroll("rv_recycler_view");
        assertTrue(phone.waitFor(() -> rows(phone) != 20));
        // The next page adds only its single card, not the first page again.
        assertEquals(21, rows(phone));
        phone.tap("btn_Add");
        phone.back();
        assertTrue(phone.waitFor(() -> rows(phone) != 21));
        // Returning from the add screen reloads from page one, so the count drops back to 20.
        assertEquals(20, rows(phone));
    }

    private static int rows(Phone phone) {
        return ((androidx.recyclerview.widget.RecyclerView) phone.find("rv_recycler_view")).getAdapter().getItemCount();
    }

    @Test
    public void aNewCardIsIdentifiedByItsNumberAndListed() {
        Phone phone = openSettings(RESCUE);
        phone.tap("fiv_bank");
        assertTrue(phone.waitFor(() -> phone.shows("暂无数据")));
        phone.tap("btn_Add");
        phone.type("cardnumber", "6225880012345678");
        // Looking up the number fills in the bank and the card type.
        phone.tap("btn");
        assertTrue(phone.shows("招商银行"));
        assertTrue(phone.shows("储蓄卡"));

        phone.type("cardusername", "李强");
        phone.tap("btnSbumit");
        assertEquals("添加成功", phone.toast());
        assertEquals(BankCardListActivity.class, phone.top().getClass());
        assertTrue(phone.waitFor(() -> phone.shows("6225880012345678")));
        assertTrue(phone.shows("招商银行"));
    }

    @Test
    public void anUnknownOrMissingNumberIsRefused() {
        Phone phone = openSettings(RESCUE);
        phone.tap("fiv_bank");
        phone.tap("btn_Add");
        phone.tap("btn");
        // An empty number is refused before any lookup.
        assertEquals("请输入正确的银行卡号", phone.toast());

        phone.type("cardnumber", "9999888877776666");
        phone.tap("btn");
        assertEquals("无法识别该银行卡，请核对卡号", phone.toast());
        // An unrecognised number keeps the form on its first step, so no submit button appears.
        assertEquals(AddBankCardActivity.class, phone.top().getClass());
        assertFalse(phone.shows("提交"));
        assertTrue(phone.shows("下一步"));
    }
}
