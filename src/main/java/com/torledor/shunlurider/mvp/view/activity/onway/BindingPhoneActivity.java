/*
 * Drives a two-step phone rebinding screen. initData asks the presenter for the account's current
 * number using the stored token, and getPhone keeps that number in myPhone and shows it masked.
 * The user requests an SMS code for that number (tv_get_code) and submits it (tv_next). phoneCode
 * then hides the verification panel and shows the binding panel, where a new number is entered, a
 * code is requested for it (tv_get_binding_code), and both are submitted (tv_confirm) until
 * bingdingSuccess closes the screen. Each request calls showLoading, and each presenter callback
 * shown, including failure, calls dismissLoading.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.TextUtil;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.ClearEditText;
import com.torledor.go.common.widget.CountDownTextView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.contract.onway.BindingContract;
import com.torledor.shunlurider.mvp.presenter.onway.BindingPresenter;
import com.torledor.shunlurider.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class BindingPhoneActivity extends BaseMvpActivity<BindingPresenter> implements BindingContract.View {
    @BindView(R.id.tl_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_code_phone)
    TextView tvCodePhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.tv_get_code)
    CountDownTextView tvGetCode;
    @BindView(R.id.ll_verification_identity)
    LinearLayout llVerificationIdentity;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_binding_code)
    ClearEditText etBindingCode;
    @BindView(R.id.tv_get_binding_code)
    CountDownTextView tvGetBindingCode;
    @BindView(R.id.ll_binding_phone)
    LinearLayout llBindingPhone;
    /**
     * Number returned by getPhone. It stays null until a number longer than six characters
     * arrives, and it is the target of both the first SMS code and the verification request.
     */
    String myPhone;

    @Override
    public BindingPresenter createPresenter() {
        return new BindingPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        ToastUtil.showToast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbar.setTitle("绑定手机号");
        toolbar.setOnLeftClickListener(view -> finish());
    }

    @Override
    public void initData() {
        super.initData();
        // The request body carries only the login token, and the answer arrives in getPhone.
        Map<String, Object> params = new HashMap<>();
        params.put("authentication", UserSP.get().getToken());
        showLoading();
        mPresenter.getPhone(RequestUtils.generateRequestBody(params));
    }

    @OnClick({R.id.tv_confirm, R.id.tv_get_binding_code, R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // A fresh map is built per click, and each branch fills in its own keys before
        // RequestUtils turns it into a request body.
        Map<String, Object> params = new HashMap<>();
        switch (view.getId()) {
            case R.id.tv_confirm:
                String phone = etPhone.getText().toString();
                String code = etBindingCode.getText().toString();
                // The new number is checked with TextUtil.isMobileNO before the code. An invalid
                // number with an empty code therefore shows only the number message.
                if (!TextUtil.isMobileNO(phone)) {
                    ToastUtil.showToast("请输入正确手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入验证码");
                } else {
                    params.put("authentication", UserSP.get().getToken());
                    params.put("code", code);
                    params.put("phone", phone);
                    showLoading();
                    mPresenter.binding(RequestUtils.generateRequestBody(params));
                }
                break;
            case R.id.tv_get_binding_code:
                String codePhone = etPhone.getText().toString();
                if (!TextUtil.isMobileNO(codePhone)) {
                    ToastUtil.showToast("请输入正确手机号");
                } else {
                    params.put("mobile", codePhone);
                    // sendType 6 marks a code sent to the new number, unlike the sendType 4 code
                    // for the current number in the tv_get_code branch. userType 2 is the same in
                    // both.
                    params.put("sendType", 6);
                    params.put("userType", 2);
                    showLoading();
                    // The countdown starts as soon as the request is sent, not when
                    // sendCodeSuccess arrives.
                    tvGetBindingCode.start();
                    mPresenter.getCode(RequestUtils.generateRequestBody(params));
                }
                break;
            case R.id.tv_get_code:
                // Nothing is validated here; the code goes to whatever number getPhone stored.
                params.put("mobile", myPhone);
                params.put("sendType", 4);
                params.put("userType", 2);
                showLoading();
                tvGetCode.start();
                mPresenter.getCode(RequestUtils.generateRequestBody(params));
                break;
            case R.id.tv_next:
                String phoneCode = etCode.getText().toString();
                // The early return, rather than a break, skips the request when the code field is
                // empty.
                if (TextUtils.isEmpty(phoneCode)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                params.put("authentication", UserSP.get().getToken());
                params.put("phone", myPhone);
                params.put("code", phoneCode);
                showLoading();
                mPresenter.phoneCode(RequestUtils.generateRequestBody(params));
                break;
        }
    }

    @Override
    public void bingdingSuccess(String result) {
        dismissLoading();
        // The server's result text is shown as a toast before the screen closes.
        ToastUtil.showToast(result);
        onBackPressed();
        finish();
    }

    @Override
    public void sendCodeSuccess(String result) {
        // The countdown already runs from the click, so success only has to clear the loading
        // state.
        dismissLoading();
    }

    @Override
    public void getPhone(String phone) {
        dismissLoading();
        // An empty number, or one of six characters or fewer, leaves myPhone unset and the prompt
        // text unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            myPhone = phone;
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                // Characters at indexes 3 to 6 are masked, so "13812345678" becomes "138****5678".
                // A seven-character number keeps only its first three characters visible.
                if (i >= 3 && i <= 6) {
                    stringBuilder.append('*');
                } else {
                    stringBuilder.append(c);
                }
            }
            tvCodePhone.setText("请输入" + stringBuilder.toString() + "收到的短信验证码");
        }
    }

    @Override
    public void phoneCode(String msg) {
        dismissLoading();
        // Swapping the panels moves the user to the second step. The msg argument is not
        // displayed.
        llVerificationIdentity.setVisibility(View.GONE);
        llBindingPhone.setVisibility(View.VISIBLE);
        toolbar.setTitle("绑定手机号");
    }
}
