/*
 * Links BindingStoreActivity to BindingStoreModel. Each token-based request takes the model's
 * stream through RxUtil.translate bound to the activity and subscribes an RxResultObserver. On
 * error, that observer sends the message text to failure. A successful removal hands the activity
 * the response message, and a store lookup hands it the response object cast to StoreResult.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.StoreResult;
import com.torledor.shunlurider.mvp.contract.onway.BindingStoreContract;
import com.torledor.shunlurider.mvp.model.onway.BindingStoreModel;
import com.torledor.shunlurider.mvp.view.activity.onway.BindingStoreActivity;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Presenter for BindingStoreActivity. It fetches the bound store by token and removes a binding by
 * token.
 */
public class BindingStorePresenter  extends BasePresenter<BindingStoreActivity, BindingStoreModel>
        implements BindingStoreContract.Presenter {

    @Override
    protected BindingStoreModel crateModel() {
        // Returns a new model on each call.
        return new BindingStoreModel();
    }

    @Override
    public void getList(Map<String, RequestBody> map) {
    }

    @Override
    public void removeBinding(String token) {
        // The token string goes to the model as is; no RequestBody map is built for this request.
        getModel().removeBinding(token)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // Only the message of the result is reported to the activity.
                        getView().removeBinding(httpResult.getMessage());
                    }
                });
    }

    @Override
    public void getStoreInfo(String token) {
        getModel().getStoreInfo(token)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // The view callback here is getBindingStore; the cast throws
                        // ClassCastException for any non-null payload that is not a StoreResult.
                        getView().getBindingStore((StoreResult)httpResult.getObject());
                    }
                });
    }
}
