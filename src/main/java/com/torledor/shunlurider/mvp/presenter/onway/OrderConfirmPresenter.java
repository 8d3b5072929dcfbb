/*
 * Sends the two order confirmations and fetches the upload token for a picked media file, routing
 * each result to OrderConfirmActivity. Each call composes the model's stream with RxUtil.translate
 * bound to the activity and reports failures through failure with only the message.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.mvp.contract.onway.OrderConfirmContract;
import com.torledor.shunlurider.mvp.model.onway.OrderConfirmModel;
import com.torledor.shunlurider.mvp.view.activity.onway.OrderConfirmActivity;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Presenter for the order confirmation screen. Both confirm calls and the upload-token call use
 * RxResultObserver, so each success sees the raw HttpResult.
 */
public class OrderConfirmPresenter extends BasePresenter<OrderConfirmActivity, OrderConfirmModel> implements OrderConfirmContract.Presenter {
    /**
     * worderConfirm and rorderConfirm call different model methods, but both end at
     * confirmSuccess, so the activity handles either confirmation with one callback.
     */
    @Override
    public void worderConfirm(Map<String, RequestBody> map) {
        getModel().worderConfirm(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                            getView().confirmSuccess(httpResult.getMessage());
                    }
                });
    }

    @Override
    public void rorderConfirm(Map<String, RequestBody> map) {
        getModel().rorderConfirm(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().confirmSuccess(httpResult.getMessage());
                    }
                });
    }

    /**
     * The LocalMedia argument never goes to the model. The anonymous observer captures it and
     * hands it back with the token, so the activity can tie the result to the file it picked.
     */
    @Override
    public void getQiNiu(LocalMedia localMedia) {
        getModel().getQiNiu().compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // The cast expects getObject to hold an AQiNiuResult, and any other
                        // payload type throws ClassCastException inside success. A null payload
                        // reaches the view as null.
                        getView().getQiNiu((AQiNiuResult) httpResult.getObject(),localMedia);
                    }
                });
    }

    @Override
    protected OrderConfirmModel crateModel() {
        return new OrderConfirmModel();
    }
}
