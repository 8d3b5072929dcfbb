/*
 * Drives ALoginActivity through four requests on the WLoginModel from crateModel: sending a
 * verification code, checking it, logging in with it, and fetching ImEntity data. Every call
 * composes the model's stream with RxUtil.translate bound to the view and reports failures to
 * failure by message alone. loginByCode and getIminfo use the typed RxObserver, so success already
 * holds an AUserResult or ImEntity. getCode and checkCode use RxResultObserver and pass on only
 * the server's message text, ignoring any payload.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.ImEntity;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.mvp.contract.onway.WLoginContract;
import com.torledor.shunlurider.mvp.model.onway.WLoginModel;
import com.torledor.shunlurider.mvp.view.activity.ALoginActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.Map;

import okhttp3.RequestBody;

public class WLoginPresenter extends BasePresenter<ALoginActivity,WLoginModel> implements WLoginContract.Presenter {
    @Override
    protected WLoginModel crateModel() {
        return new WLoginModel();
    }

    @Override
    public void loginByCode(Map<String, RequestBody> map) {
        // RxObserver receives the view in its constructor, unlike the RxResultObserver used by
        // getCode and checkCode.
        getModel().loginByCode(map).compose(RxUtil.translate(getView())).subscribe(new RxObserver<AUserResult>(getView()) {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(AUserResult aUserResult) {
                // A successful response with a null body stops here. The view then gets no
                // callback at all, neither codeLoginSuccess nor failure.
                if (aUserResult!=null){
                    getView().codeLoginSuccess(aUserResult);
                }

            }
        });
    }

    @Override
    public void getCode(Map<String, RequestBody> map) {
        getModel().getCode(map).compose(RxUtil.translate(getView())).subscribe(new RxResultObserver() {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(HttpResult httpResult) {
                // Only getMessage is forwarded, so any payload sent with this response never
                // reaches the view.
                getView().sendCodeSuccess(httpResult.getMessage());
            }
        });
    }

    @Override
    public void checkCode(Map<String, RequestBody> map) {
        getModel().checkCode(map).compose(RxUtil.translate(getView())).subscribe(new RxResultObserver() {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(HttpResult httpResult) {
                // As with getCode, the view sees the message text and nothing else, and error
                // codes from either call are dropped before failure.
                getView().codeSuccess(httpResult.getMessage());
            }
        });
    }

    @Override
    public void getIminfo(Map<String, RequestBody> map) {
        getModel().getIminfo(map).compose(RxUtil.translate(getView())).subscribe(new RxObserver<ImEntity>(getView()) {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(ImEntity imEntity) {
                // The ImEntity is forwarded without a null check, unlike the AUserResult in
                // loginByCode.
                getView().getIminfo(imEntity);
            }

            @Override
            protected void complete() {
                super.complete();
            }
        });
    }
}
