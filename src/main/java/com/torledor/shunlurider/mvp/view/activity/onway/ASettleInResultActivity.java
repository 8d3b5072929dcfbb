/*
 * Shows the rider the outcome of a settle-in application from the status stored in UserSP. Status
 * 2 or 5 shows a pending-review picture and message and hides the apply button; any other status
 * shows a rejection with the apply button visible. The toolbar's left button returns to the login
 * screen and the apply button opens the application form, and both finish this screen. The
 * login-contract callbacks do little beyond dismissing loading or showing a toast.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.ImEntity;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.entity.response.UserLoginResponse;
import com.torledor.shunlurider.mvp.contract.onway.WLoginContract;
import com.torledor.shunlurider.mvp.presenter.onway.WLoginPresenter;
import com.torledor.shunlurider.mvp.view.activity.ALoginActivity;
import com.torledor.shunlurider.mvp.view.activity.ApplySettleInActivity;

public class ASettleInResultActivity extends BaseMvpActivity<WLoginPresenter> implements WLoginContract.View {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;

    @Override
    public WLoginPresenter createPresenter() {
        return new WLoginPresenter();
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // A status string that is not a whole number makes parseInt throw NumberFormatException
        // and stops the screen from being set up.
        int status = Integer.parseInt(UserSP.get().getStatus());
        // For example, "5" gives the pending message with no button, while "3" gives the rejection
        // text and shows tv_apply.
        if (status == 2 || status == 5) {
            ivImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sehnheguanli));
            tvTips.setText("您的申请已提交审核，请您耐心等待!");
            tvApply.setVisibility(View.GONE);
        } else {
            ivImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shenheweitongguo));
            tvTips.setText("审核未通过！\n\n原因：店铺资质不完善，请完善资料后尝试再次申请");
            tvApply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initListener() {
        super.initListener();
        // Finishing after opening login keeps this result screen off the back stack.
        tlToolbar.setOnLeftClickListener(view -> {
            startActivity(ALoginActivity.class);
            finish();
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settlein_result;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void loginSuccess(UserLoginResponse response) {
        dismissLoading();

    }

    @Override
    public void codeLoginSuccess(AUserResult result) {

    }

    /**
     * Shows the server's message as a toast, without dismissing any loading dialog.
     */
    @Override
    public void sendCodeSuccess(String response) {
        ToastUtil.showToast(response);
    }

    @Override
    public void codeSuccess(String response) {
        dismissLoading();
    }

    @Override
    public void getIminfo(ImEntity imEntity) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the application form so the rider can apply again, then closes this screen.
     */
    @OnClick(R.id.tv_apply)
    public void onViewClicked() {
        startActivity(ApplySettleInActivity.class);
        finish();

    }
}
