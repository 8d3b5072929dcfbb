/*
 * Pairs ApplySettleInActivity with ApplyModel; its only contract method, test(), has an empty
 * body, so this presenter makes no requests.
 */
package com.torledor.shunlurider.mvp.presenter.apply;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.shunlurider.mvp.contract.apply.ApplyContract;
import com.torledor.shunlurider.mvp.model.apply.ApplyModel;
import com.torledor.shunlurider.mvp.view.activity.ApplySettleInActivity;

public class ApplyPresenter extends BasePresenter<ApplySettleInActivity, ApplyModel> implements ApplyContract.Presenter {
    @Override
    protected ApplyModel crateModel() {
        return new ApplyModel();
    }

    /**
     * Empty body: calling it has no effect on the model or the view.
     */
    @Override
    public void test() {

    }
}
