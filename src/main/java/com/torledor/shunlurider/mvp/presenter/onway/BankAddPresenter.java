/*
 * Drives AddBankCardActivity through BankModel with four requests, each built from named
 * RequestBody parts. Each request gets a stream from the model, routes it through RxUtil.translate
 * bound to the activity, and forwards the outcome to the view callback of the same name. list uses
 * RxObserver with a typed ABankResult list. relieve, add and identifyBanks use RxResultObserver
 * and read either the response message or the response object. Every error path passes only the
 * message to failure.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.entity.onway.vo.BankResponse;
import com.torledor.shunlurider.mvp.contract.onway.BankContract;
import com.torledor.shunlurider.mvp.model.onway.BankModel;
import com.torledor.shunlurider.mvp.view.activity.onway.AddBankCardActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BankAddPresenter extends BasePresenter<AddBankCardActivity, BankModel>
        implements BankContract.Presenter {
    @Override
    protected BankModel crateModel() {
        // Returns a new model on each call; the same BankModel type also backs BankPresenter.
        return new BankModel();
    }

    @Override
    public void list(Map<String, RequestBody> map) {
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
                        // Only the base completion runs; AddBankCardActivity gets no complete
                        // callback, unlike the list screen served by BankPresenter.
                        super.complete();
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
                        // The view receives only the server's message text, not any payload.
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
                        // Success likewise yields just the message, so the add callback gets text
                        // rather than a result object.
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
                        // getObject is cast to BankResponse; a payload of any other non-null type
                        // throws ClassCastException here, while null passes through the cast.
                        getView().identifyBanks((BankResponse)httpResult.getObject());
                    }

                });
    }


}
