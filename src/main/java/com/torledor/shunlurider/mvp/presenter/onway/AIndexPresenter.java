/*
 * Provides the index fragment's order list and its accept action through AIndexModel, using the
 * same pipeline as the demand-search presenter. list() delivers AWashCarOrderResult items and
 * sends errors to listFailure, then calls the view's complete() after the base completion step.
 * doReceiving() uses RxResultObserver and passes only the server message onward. searchList has an
 * empty body.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.AIndexContract;
import com.torledor.shunlurider.mvp.model.onway.AIndexModel;
import com.torledor.shunlurider.mvp.view.fragment.IndexAFragment;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AIndexPresenter extends BasePresenter<IndexAFragment, AIndexModel> implements AIndexContract.Presenter {
    /**
     * The params map is forwarded unchanged. A successful list, empty or not, goes straight to the
     * view's list().
     */
    @Override
    public void list(Map<String, RequestBody> params) {
        getModel()
                .list(params)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AWashCarOrderResult>>(getView()) {
                    // Load errors go to listFailure, not the general failure() used by
                    // doReceiving.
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
     * Empty body: calling it issues no request and triggers no view callback.
     */
    @Override
    public void searchList(Map<String, RequestBody> params) {

    }

    /**
     * This observer is built without the view. Errors go to failure(), and success reads only the
     * message of the HttpResult.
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

                    // Passes only the server message onward, so the view receives no order data
                    // from this call.
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().doReceiving(httpResult.getMessage());
                    }
                });
    }

    @Override
    protected AIndexModel crateModel() {
        return new AIndexModel();
    }
}
