/*
 * Supports the order-search screen with two AOrderSearchModel calls: list() for
 * AWashCarOrderResult items and setOut() for a single order action. Both compose their stream with
 * RxUtil.translate(getView()). list() routes errors to listFailure and, after the base completion
 * step, calls the view's complete(). setOut() uses an RxResultObserver built without the view and
 * hands the view only the message from the HttpResult.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.AOrderSearchContract;
import com.torledor.shunlurider.mvp.model.onway.AOrderSearchModel;
import com.torledor.shunlurider.mvp.view.activity.onway.AOrderSearchActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AOrderSearchPresenter extends BasePresenter<AOrderSearchActivity, AOrderSearchModel> implements AOrderSearchContract.Presenter {
    /**
     * Forwards the params map unchanged. A successful list, even an empty one, is passed to the
     * view's list().
     */
    @Override
    public void list(Map<String, RequestBody> params) {
        getModel()
                .list(params)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AWashCarOrderResult>>(getView()) {
                    // List errors go to listFailure, which keeps load failures apart from setOut's
                    // failure() callback.
                    @Override
                    protected void error(String code, String message) {
                        getView().listFailure(message);
                    }

                    @Override
                    protected void success(List<AWashCarOrderResult> orders) {
                        getView().list(orders);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * Uses RxResultObserver, so success receives the whole HttpResult rather than a typed object.
     */
    @Override
    public void setOut(Map<String, RequestBody> params) {
        getModel()
                .setOut(params)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    // Only the message field is read; any object in the HttpResult is ignored.
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().setOut(httpResult.getMessage());
                    }
                });
    }

    @Override
    protected AOrderSearchModel crateModel() {
        return new AOrderSearchModel();
    }
}
