/*
 * Screen for binding a merchant shop that reuses the login contract: it shows activity_alogin and
 * is driven by a WLoginPresenter. It styles the system bars itself with white backgrounds and dark
 * icons. initData sends no request. Of the presenter callbacks, loginSuccess and codeSuccess only
 * hide the loading view, and failure hides it and toasts the message. sendCodeSuccess toasts the
 * returned text, while getIminfo and codeLoginSuccess do nothing.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.ImEntity;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.entity.response.UserLoginResponse;
import com.torledor.shunlurider.mvp.contract.onway.WLoginContract;
import com.torledor.shunlurider.mvp.presenter.onway.WLoginPresenter;

/**
 * 绑定商家店铺
 */
public class StoreBadingActivity extends BaseMvpActivity<WLoginPresenter> implements WLoginContract.View {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_alogin;
    }

    @Override
    public WLoginPresenter createPresenter() {
        return new WLoginPresenter();
    }

    /**
     * Returns false because initView sets up ImmersionBar with its own colors.
     */
    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Dark status-bar icons stay readable on the white bar, and fitsSystemWindows keeps the
        // content clear of the system bars.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void loginSuccess(UserLoginResponse response) {
        dismissLoading();
    }
    @Override
    public void getIminfo(ImEntity entity) {
    }

    @Override
    public void codeLoginSuccess(AUserResult result) {

    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    /**
     * Shows the server's text directly and leaves the loading view as it is.
     */
    @Override
    public void sendCodeSuccess(String data) {
        ToastUtil.showToast(data);
    }

    @Override
    public void codeSuccess(String data) {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
