/*
 * Connects FeedbackActivity to FeedBackModel for submitting feedback and for fetching an
 * AQiNiuResult. Both streams pass through RxUtil.translate bound to the activity and use
 * RxResultObserver, so errors reach failure as message text. A submission reports the response
 * message. The AQiNiuResult fetch returns its object together with the LocalMedia the caller
 * supplied.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.mvp.contract.onway.FeedBackContract;
import com.torledor.shunlurider.mvp.model.onway.FeedBackModel;
import com.torledor.shunlurider.mvp.view.activity.onway.FeedbackActivity;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.Map;

import okhttp3.RequestBody;

public class FeedBackPresenter extends BasePresenter<FeedbackActivity, FeedBackModel>
        implements FeedBackContract.Presenter {


    @Override
    protected FeedBackModel crateModel() {
        return new FeedBackModel();
    }

    @Override
    public void feedBack(Map<String, RequestBody> map) {
        getModel().feedBack(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().feedBack(httpResult.getMessage());
                    }

                });
    }

    /**
     * localMedia is never sent to the model; the closure keeps it so the success callback can
     * return it with the result, letting the activity match each response to the media item that
     * started it.
     */
    @Override
    public void getQiNiu(LocalMedia localMedia) {
        getModel().getQiNiu()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // The cast assumes an AQiNiuResult payload; any other non-null type throws
                        // ClassCastException here.
                        getView().getQiNiu((AQiNiuResult)httpResult.getObject(),localMedia);
                    }

                });
    }
}
