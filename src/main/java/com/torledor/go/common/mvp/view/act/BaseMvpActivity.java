package com.torledor.go.common.mvp.view.act;

import android.os.Bundle;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.mvp.view.IView;

/**
 * A screen with a presenter. The presenter is made and attached before initView runs and is
 * detached when the screen is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IView {

    protected P mPresenter;

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
