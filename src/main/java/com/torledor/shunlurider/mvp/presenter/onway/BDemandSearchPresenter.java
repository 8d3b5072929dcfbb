/*
 * Bridges BDemandSearchActivity and BDemandSearchModel. Each public method hands a map of named
 * RequestBody parts to the model, passes the returned stream through RxUtil.translate bound to the
 * activity, and forwards the outcome to a view callback. list delivers a typed list of
 * RescueOrderResult and then signals completion, while doReceiving reports only the response
 * message. Errors on both paths reach the view as message text alone, and msgCode is dropped.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.BDemandSearchContract;
import com.torledor.shunlurider.mvp.model.onway.BDemandSearchModel;
import com.torledor.shunlurider.mvp.view.activity.onway.BDemandSearchActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BDemandSearchPresenter extends BasePresenter<BDemandSearchActivity, BDemandSearchModel>
        implements BDemandSearchContract.Presenter {
    @Override
    public void list(Map<String, RequestBody> map) {
        // The view is also handed to the RxObserver constructor, unlike the RxResultObserver used
        // by doReceiving below.
        getModel().list(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<RescueOrderResult>>(getView()) {
                    @Override
                    protected void error(String msgCode, String message) {
                        // List failures go to listFailure rather than the generic failure used by
                        // doReceiving, so the activity can tell which request failed.
                        getView().listFailure(message);
                    }

                    @Override
                    protected void success(List<RescueOrderResult> rescueOrderResults) {
                        getView().list(rescueOrderResults);
                    }

                    @Override
                    protected void complete() {
                        // Base completion handling runs first, then the activity gets its own
                        // complete callback, which is separate from success and error.
                        super.complete();
                        getView().complete();
                    }
                });
    }

    @Override
    public void doReceiving(Map<String, RequestBody> map) {
        // RxResultObserver receives the raw HttpResult, and only its message text reaches the view.
        getModel().doReceiving(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().doReceiving(httpResult.getMessage());
                    }
                });
    }

    @Override
    protected BDemandSearchModel crateModel() {
        // Each call builds a new model instance of the type getModel() returns.
        return new BDemandSearchModel();
    }
}
