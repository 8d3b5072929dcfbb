/*
 * Connects RHomeFragment to ARModel for rescue orders. list() loads RescueOrderResult items
 * through an RxObserver built with the view. receive() accepts an order through an
 * RxResultObserver and passes only the server message onward. Both compose the model stream with
 * RxUtil.translate(getView()). The remaining contract methods have empty bodies.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WRContract;
import com.torledor.shunlurider.mvp.model.onway.ARModel;
import com.torledor.shunlurider.mvp.view.fragment.RHomeFragment;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ARPresenter extends BasePresenter<RHomeFragment, ARModel> implements WRContract.Presenter {
    /**
     * Errors go to listFailure and a successful list, empty or not, goes to the view's list().
     */
    @Override
    public void list(Map<String, RequestBody> params) {
        getModel()
                .list(params)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<RescueOrderResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().listFailure(message);
                    }

                    @Override
                    protected void success(List<RescueOrderResult> orders) {
                        getView().list(orders);
                    }

                    // Only the base completion step runs here. Unlike the other list presenters,
                    // the view's complete() is not called.
                    @Override
                    protected void complete() {
                        super.complete();
                    }
                });
    }

    /**
     * Empty body, as are washCarUponConfirmed, setOut and ordreDetail below: none of them calls
     * the model or the view.
     */
    @Override
    public void detail(Map<String, RequestBody> params) {

    }

    @Override
    public void washCarUponConfirmed(Map<String, RequestBody> params) {

    }

    /**
     * The observer is built without the view. Errors go to the general failure() callback.
     */
    @Override
    public void receive(Map<String, RequestBody> params) {
        getModel()
                .receive(params)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    // Only the message from the HttpResult reaches receive(); no order object is
                    // read.
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().receive(httpResult.getMessage());
                    }
                });
    }

    @Override
    public void setOut(Map<String, RequestBody> params) {

    }

    @Override
    public void ordreDetail(Map<String, RequestBody> params) {

    }

    @Override
    protected ARModel crateModel() {
        return new ARModel();
    }
}
