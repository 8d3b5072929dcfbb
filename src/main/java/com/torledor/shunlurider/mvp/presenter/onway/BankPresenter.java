/*
 * Serves BankCardListActivity with the same four BankModel operations as BankAddPresenter, under
 * the same BankContract.Presenter. Requests carry named RequestBody parts, and each stream passes
 * through RxUtil.translate bound to the activity before subscription. list hands a typed
 * ABankResult list to the view and then signals completion. relieve and add report the response
 * message, and identifyBanks passes the response object as a BankResponse. All errors reach the
 * view as message text through failure.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.entity.onway.vo.BankResponse;
import com.torledor.shunlurider.mvp.contract.onway.BankContract;
import com.torledor.shunlurider.mvp.model.onway.BankModel;
import com.torledor.shunlurider.mvp.view.activity.onway.BankCardListActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BankPresenter extends BasePresenter<BankCardListActivity, BankModel>
        implements BankContract.Presenter {
    @Override
    protected BankModel crateModel() {
        return new BankModel();
    }

    @Override
    public void list(Map<String, RequestBody> map) {
        // The activity is passed to RxObserver as well, whereas the three RxResultObserver calls
        // below take no view.
        getModel().list(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<ABankResult>>(getView()) {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<ABankResult> aBankResults) {
                        getView().list(aBankResults);
                    }

                    @Override
                    protected void complete() {
                        // Base completion runs first, then the activity's complete callback; this
                        // step is what separates this flow from the list flow in BankAddPresenter.
                        super.complete();
                        getView().complete();
                    }
                });
    }

    @Override
    public void relieve(Map<String, RequestBody> map) {
        getModel().relieve(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // Only the message of the HttpResult is passed on.
                        getView().relieve(httpResult.getMessage());
                    }

                });
    }

    @Override
    public void add(Map<String, RequestBody> map) {
        getModel().add(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // Success reports the server message, so the view's add callback receives
                        // text rather than a result object.
                        getView().add(httpResult.getMessage());
                    }

                });
    }

    @Override
    public void identifyBanks(Map<String, RequestBody> map) {
        getModel().identifyBanks(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // The cast assumes a BankResponse payload; any other non-null type throws
                        // ClassCastException in this callback.
                        getView().identifyBanks((BankResponse)httpResult.getObject());
                    }

                });
    }
}
