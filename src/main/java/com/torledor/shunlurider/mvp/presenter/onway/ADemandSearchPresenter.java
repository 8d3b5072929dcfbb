/*
 * Serves the demand-search screen with two calls to ADemandSearchModel. One loads a list of
 * AWashCarOrderResult, and the other accepts an order through doReceiving. Both compose the stream
 * with RxUtil.translate(getView()). List failures go to listFailure, while doReceiving failures go
 * to the general failure() callback. Only the list observer is built with the view and overrides
 * complete().
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.ADemandSearchContract;
import com.torledor.shunlurider.mvp.model.onway.ADemandSearchModel;
import com.torledor.shunlurider.mvp.view.activity.onway.ADemandSearchActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ADemandSearchPresenter extends BasePresenter<ADemandSearchActivity, ADemandSearchModel> implements ADemandSearchContract.Presenter {
    /**
     * The params map goes to the model unchanged. On success the whole list, including an empty
     * one, is given to the view's list() method.
     */
    @Override
    public void list(Map<String, RequestBody> params) {
        getModel()
                .list(params)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AWashCarOrderResult>>(getView()) {
                    // List errors use listFailure rather than failure, so the view can handle a
                    // failed load apart from other errors.
                    @Override
                    protected void error(String code, String message) {
                        getView().listFailure(message);
                    }

                    @Override
                    protected void success(List<AWashCarOrderResult> orders) {
                        getView().list(orders);
                    }

                    // Calls the base completion step first, then notifies the view through
                    // complete().
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * Uses RxResultObserver, which receives the raw HttpResult instead of a typed payload, and is
     * built without the view.
     */
    @Override
    public void doReceiving(Map<String, RequestBody> params) {
        getModel()
                .doReceiving(params)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    // Only the server message from the HttpResult reaches the view; any payload it
                    // carries is not read.
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().doReceiving(httpResult.getMessage());
                    }
                });
    }

    @Override
    protected ADemandSearchModel crateModel() {
        return new ADemandSearchModel();
    }
}
