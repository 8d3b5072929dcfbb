/*
 * Connects BindingPhoneActivity to BingdingModel for four requests built from named RequestBody
 * parts. Each request routes the model's stream through RxUtil.translate bound to the activity and
 * subscribes an RxResultObserver. Two of the requests report the response message on success, and
 * the other two report the response object cast to String. Every error, whatever msgCode it
 * carries, goes to the single failure callback with only the message.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.mvp.contract.onway.BindingContract;
import com.torledor.shunlurider.mvp.model.onway.BingdingModel;
import com.torledor.shunlurider.mvp.view.activity.onway.BindingPhoneActivity;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.Map;

import okhttp3.RequestBody;

public class BindingPresenter extends BasePresenter<BindingPhoneActivity, BingdingModel>
        implements BindingContract.Presenter {

    @Override
    public void getCode(Map<String, RequestBody> map) {
        getModel().getCode(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // The message text, not a payload, is what sendCodeSuccess receives.
                        getView().sendCodeSuccess(httpResult.getMessage());
                    }
                });
    }

    @Override
    public void binding(Map<String, RequestBody> map) {
        getModel().binding(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // Success likewise reports only the message text of the result.
                        getView().bingdingSuccess(httpResult.getMessage());
                    }
                });
    }

    @Override
    public void getPhone(Map<String, RequestBody> map) {
        getModel().getPhone(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // getObject is cast to String; a non-String payload throws
                        // ClassCastException, and null passes through as null.
                        getView().getPhone((String) httpResult.getObject());
                    }
                });
    }

    @Override
    public void phoneCode(Map<String, RequestBody> map) {
        getModel().phoneCode(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // This uses the same String cast as getPhone and delivers the result to
                        // phoneCode.
                        getView().phoneCode((String) httpResult.getObject());
                    }
                });
    }

    @Override
    protected BingdingModel crateModel() {
        // Builds a new BingdingModel on each call.
        return new BingdingModel();
    }
}
