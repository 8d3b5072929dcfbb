/*
 * Screen on the login contract that uses the login layout and styles its own white status and
 * navigation bars with dark icons. Its presenter callbacks do little: they dismiss the loading
 * view or show a toast, and codeLoginSuccess and getIminfo are left empty. The presenter is
 * created by createPresenter.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.content.Intent;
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

public class ATestActivity extends BaseMvpActivity<WLoginPresenter> implements WLoginContract.View {
    @Override
    public WLoginPresenter createPresenter() {
        return  new WLoginPresenter();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_alogin;
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }


    /**
     * Returns false, and initView sets up ImmersionBar itself instead.
     */
    @Override
    public boolean isSetImmersionBar() {
        return false;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // fitsSystemWindows(true) makes ImmersionBar pad the content so it does not sit under the
        // white status bar; statusBarDarkFont keeps the status icons readable on white.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();

    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void codeLoginSuccess(AUserResult result) {

    }

    @Override
    public void loginSuccess(UserLoginResponse result) {
        dismissLoading();
    }

    /**
     * Shows the message without dismissing the loading view.
     */
    @Override
    public void sendCodeSuccess(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void codeSuccess(String msg) {
        dismissLoading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void getIminfo(ImEntity result) {
    }

    /**
     * Results from any started activity are dropped here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
