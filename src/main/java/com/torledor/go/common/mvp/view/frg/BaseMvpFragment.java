package com.torledor.go.common.mvp.view.frg;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.mvp.view.IView;

/**
 * A page with a presenter, made and attached before initView runs and detached when the page is
 * destroyed.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IView {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
