/*
 * Checks withdrawals from the "me" tab. openWithdraw taps the withdraw button and checks that
 * WithdrawActivity is on top. Each test types an amount, picks a channel and confirms, then waits
 * for the balance label to show the old balance less the amount. The third test binds an Alipay
 * account through the test server before the app opens, so the post has to come first.
 */
package com.torledor.shunlurider.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.onway.WithdrawActivity;

import org.junit.Test;

import java.io.IOException;

/** Withdrawing the balance to WeChat, Alipay or a bank card. */
public class WithdrawTest extends MeTabTest {

    private Phone openWithdraw(String token, String userType) {
        Phone phone = openMe(token, userType);
        phone.tap("tv_withdraw");
        assertEquals(WithdrawActivity.class, phone.top().getClass());
        return phone;
    }

    @Test
    public void aTypedAmountGoesToThePickedBankCardAndTheBalanceFalls() {
        Phone phone = openWithdraw("token-wash-approved", "1");
        assertEquals("520.5", text(phone, "tv_account_balance"));
        phone.type("et_amount", "100.5");
        phone.tap("tv_bank_withdraw");
        assertTrue(phone.shows("选择银行卡"));
        // Confirming with no card picked is refused with a toast.
        phone.tap("btn_Confirm");
        assertEquals("请选择一张银行卡", phone.toast());
        phone.tap("中国工商银行");
        phone.tap("btn_Confirm");
        // The picked card's full number fills the bank number label.
        assertEquals("6222020200112233445", text(phone, "banknum"));

        phone.tap("tv_confirm");
        assertEquals("提现申请已提交", phone.toast());
        // 520.5 - 100.5 = 420.0; the label changes only after the request returns, hence the wait.
        assertTrue(phone.waitFor(() -> "420.0".equals(text(phone, "tv_account_balance"))));
    }

    @Test
    public void anAmountAboveTheBalanceOrNoneIsRefusedAndAllTakesTheWholeBalance() {
        Phone phone = openWithdraw("token-wash-approved", "1");
        // 520.51 is one cent over the 520.5 balance, the smallest amount that should be refused.
        phone.type("et_amount", "520.51");
        phone.tap("tv_confirm");
        assertEquals("输入金额不正确", phone.toast());
        phone.type("et_amount", "");
        phone.tap("tv_confirm");
        assertEquals("输入金额不正确", phone.toast());
        // Both refusals leave the withdrawal screen open.
        assertEquals(WithdrawActivity.class, phone.top().getClass());

        // Tapping "all" copies the whole balance into the amount field.
        phone.tap("tv_all_withdraw");
        assertEquals("520.5", text(phone, "et_amount"));
        phone.tap("tv_confirm");
        assertEquals("提现申请已提交", phone.toast());
        assertTrue(phone.waitFor(() -> "0.0".equals(text(phone, "tv_account_balance"))));
    }

    @Test
    public void eachMethodNeedsItsOwnAccountBound() throws IOException {
        // the rescue rider binds Alipay (as the settings screen does), not WeChat
        post("api/api/rider/mine/bindingAliAccount.json?authentication=token-rescue-approved&authCode=code-2");

        // Opened after the bind, so the screen already sees Alipay as bound.
        Phone phone = openWithdraw("token-rescue-approved", "2");
        phone.tap("tv_bank_withdraw");
        // The rescue rider has no card, so picking a bank card is refused at once, before any
        // amount is typed.
        assertEquals("您还没有添加银行卡", phone.toast());
        phone.type("et_amount", "50");
        phone.tap("tv_we_chat_withdraw");
        phone.tap("tv_confirm");
        // WeChat is picked but not bound, so confirming is refused.
        assertEquals("您还未绑定微信!", phone.toast());

        phone.tap("tv_alipay_withdraw");
        phone.tap("tv_confirm");
        assertEquals("提现申请已提交", phone.toast());
        // A 50 withdrawal leaving 250.0 means this rider started from 300.0.
        assertTrue(phone.waitFor(() -> "250.0".equals(text(phone, "tv_account_balance"))));
    }
}
