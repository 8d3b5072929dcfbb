/*
 * Drives changing the bound phone number, checked with the SMS codes the test server recorded, and
 * the bound-store screen, from the settings screen opened by openSettings. The change takes two
 * codes in order: one sent to the current number, which unlocks the second step, then one sent to
 * the new number. The refusal test walks both steps with wrong codes, a short number and a number
 * that is already registered.
 */
package com.torledor.shunlurider.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.mvp.view.activity.ASettingActivity;
import com.torledor.shunlurider.mvp.view.activity.ApplySettleInActivity;

import org.junit.Test;

/** Changing the bound phone with a code to each number, my store. */
public class PhoneAndStoreTest extends SettingsCase {

    @Test
    public void thePhoneIsChangedWithACodeToTheOldThenTheNewNumber() {
        Phone phone = openSettings(RESCUE);
        phone.tap("fiv_binding_phone");
        // The prompt shows the current number with its middle digits masked.
        assertTrue(phone.waitFor(() -> phone.shows("请输入138****0002收到的短信验证码")));
        phone.tap("tv_get_code");
        // Reads the code the server most recently sent to that number.
        phone.type("et_code", server.lastSmsCode("13800000002"));
        phone.tap("tv_next");

        phone.type("et_phone", "13900000002");
        phone.tap("tv_get_binding_code");
        phone.type("et_binding_code", server.lastSmsCode("13900000002"));
        phone.tap("tv_confirm");
        assertEquals("手机号修改成功", phone.toast());
        assertEquals(ASettingActivity.class, phone.top().getClass());

        phone.tap("fiv_binding_phone");
        // The prompt now masks the new number, so the change was saved.
        assertTrue(phone.waitFor(() -> phone.shows("请输入139****0002收到的短信验证码")));
    }

    @Test
    public void wrongCodesAndATakenNumberAreRefused() {
        Phone phone = openSettings(RESCUE);
        phone.tap("fiv_binding_phone");
        phone.tap("tv_get_code");
        phone.type("et_code", wrongCode("13800000002"));
        phone.tap("tv_next");
        assertEquals("验证码错误", phone.toast());
        // A wrong first code keeps the first step on screen.
        assertTrue(phone.shows("下一步"));

        phone.type("et_code", server.lastSmsCode("13800000002"));
        phone.tap("tv_next");
        phone.type("et_phone", "1390000");
        phone.tap("tv_get_binding_code");
        // A seven-digit number is refused before any code is sent.
        assertEquals("请输入正确手机号", phone.toast());

        phone.type("et_phone", "13800000001");
        phone.type("et_binding_code", "123456");
        phone.tap("tv_confirm");
        // A number that is already registered is refused at the confirm.
        assertEquals("该手机号已被注册", phone.toast());

        phone.type("et_phone", "13900000002");
        phone.tap("tv_get_binding_code");
        phone.type("et_binding_code", wrongCode("13900000002"));
        phone.tap("tv_confirm");
        assertEquals("验证码错误", phone.toast());
        // A wrong second code keeps the second step on screen.
        assertTrue(phone.shows("确认绑定"));
    }

    @Test
    public void theStoreIsShownAndUnboundAfterTheConfirm() {
        Phone phone = openSettings(WASH);
        phone.tap("fiv_binding_store");
        assertTrue(phone.waitFor(() -> phone.shows("锦城洗车(春熙路店)")));
        phone.tap("解除绑定");
        phone.tap("确定");
        assertEquals("解绑成功", phone.toast());
        // After the unbind the screen switches to its no-store state with the bind button.
        assertTrue(phone.waitFor(() -> phone.shows("暂未绑定店铺")));
        assertTrue(phone.shows("去绑定"));
    }

    @Test
    public void withNoStoreBindingLeadsToTheApplyForm() {
        Phone phone = openSettings(RESCUE);
        phone.tap("fiv_binding_store");
        assertTrue(phone.waitFor(() -> phone.shows("暂未绑定店铺")));
        phone.tap("去绑定");
        assertEquals(ApplySettleInActivity.class, phone.top().getClass());
    }

    /** A code that is not the one sent to the phone. */
    private String wrongCode(String phone) {
        // Picks whichever of two fixed codes differs from the one sent, so the result never equals
        // the real code.
        return "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000";
    }
}
