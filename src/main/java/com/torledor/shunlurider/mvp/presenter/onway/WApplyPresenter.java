/*
 * Each request goes from the WApplyModel built in crateModel, through RxUtil.translate with
 * ApplySettleInActivity, into an RxResultObserver. Every success therefore receives the whole
 * HttpResult, and every error forwards only its message to failure. apply reports just the server
 * message, while getQiNiu and getApply cast the payload to the type the view expects.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.ApplyInfo;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.mvp.contract.onway.WApplyContract;
import com.torledor.shunlurider.mvp.model.onway.WApplyModel;
import com.torledor.shunlurider.mvp.view.activity.ApplySettleInActivity;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Presenter for the settle-in application screen. It submits an application, fetches an
 * AQiNiuResult, and loads a saved application by token.
 */
public class WApplyPresenter extends BasePresenter<ApplySettleInActivity, WApplyModel> implements WApplyContract.Presenter {
    @Override
    protected WApplyModel crateModel() {
        return new WApplyModel();
    }

    @Override
    public void apply(Map<String, RequestBody> map) {
        getModel().apply(map).compose(RxUtil.translate(getView())).subscribe(new RxResultObserver() {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(HttpResult httpResult) {
                getView().applySuccess(httpResult.getMessage());
            }
        });
    }

    @Override
    public void getQiNiu(LocalMedia localMedia) {
        getModel().getQiNiu().compose(RxUtil.translate(getView())).subscribe(new RxResultObserver() {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(HttpResult httpResult) {
               // A payload that is not an AQiNiuResult at runtime throws ClassCastException here
               // rather than reaching the view.
               getView().getQiNiu((AQiNiuResult)httpResult.getObject(),localMedia);
            }
        });
    }

    @Override
    public void getApply(String token) {
        getModel().getApply(token).compose(RxUtil.translate(getView())).subscribe(new RxResultObserver() {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(HttpResult httpResult) {
                // The same cast rule as in getQiNiu applies: the payload must be an ApplyInfo at
                // runtime.
                getView().getApply((ApplyInfo)httpResult.getObject());
            }
        });
    }
}
