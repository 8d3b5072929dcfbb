/*
 * Loads a bank list and submits a request map for WithdrawActivity through the WithdrawModel from
 * crateModel. Both requests compose the model's stream with RxUtil.translate bound to the view and
 * pass error messages, without their codes, to failure. bankList uses the typed RxObserver, whose
 * success receives a List of ABankResult ready for the view. subMit uses RxResultObserver and
 * forwards only the response's message text to subMitSuc.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.mvp.contract.onway.WithdrawContract;
import com.torledor.shunlurider.mvp.model.onway.WithdrawModel;
import com.torledor.shunlurider.mvp.view.activity.onway.WithdrawActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WithrawPresenter extends BasePresenter<WithdrawActivity,WithdrawModel> implements WithdrawContract.Presenter {
    @Override
    protected WithdrawModel crateModel() {
        return new WithdrawModel();
    }

    @Override
    public void bankList(Map<String, RequestBody> map) {
        // RxObserver is built with the view, while the RxResultObserver in subMit is not.
        getModel().bankList(map).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<ABankResult>>(getView()) {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(List<ABankResult> aBankResultList) {
                getView().bankList(aBankResultList);
            }

            @Override
            protected void complete() {
                super.complete();
            }
        });
    }

    @Override
    public void subMit(Map<String, RequestBody> map) {
        getModel().subMit(map).compose(RxUtil.translate(getView())).subscribe(new RxResultObserver() {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(HttpResult httpResult) {
                // Any payload in the HttpResult is ignored, and only getMessage reaches the view.
                getView().subMitSuc(httpResult.getMessage());
            }
        });
    }
}
