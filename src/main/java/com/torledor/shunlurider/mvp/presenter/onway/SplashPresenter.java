/*
 * Asks for a rider status number and for ImEntity data on behalf of LSplashActivity, using the
 * RiderStatusModel built in crateModel. Both requests pass through RxUtil.translate with the view
 * and report only the error message to failure, dropping the error code. getStatus reads a bare
 * number from the HttpResult payload and turns it into an int before calling getSuc. getIminfo
 * receives a typed ImEntity from RxObserver and forwards it unchanged.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.ImEntity;
import com.torledor.shunlurider.mvp.contract.onway.RiderStatusContract;
import com.torledor.shunlurider.mvp.model.onway.RiderStatusModel;
import com.torledor.shunlurider.mvp.view.activity.LSplashActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.Map;

import okhttp3.RequestBody;

public class SplashPresenter extends BasePresenter<LSplashActivity, RiderStatusModel> implements RiderStatusContract.Presenter {

    @Override
    protected RiderStatusModel crateModel() {
        return new RiderStatusModel();
    }

    @Override
    public void getStatus(Map<String, RequestBody> map) {
        getModel().getStatus(map).compose(RxUtil.translate(getView())).subscribe(new RxResultObserver() {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(HttpResult httpResult) {
                // Casting the Object payload to double works only when it is a boxed Double at
                // runtime; an Integer, a String or null throws here instead of reaching getSuc.
                double rawStatus = (double)httpResult.getObject();
                // The int cast truncates toward zero, so 2.0 gives 2 and 2.9 would also give 2.
                int status = (int) rawStatus;
                getView().getSuc(status);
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
                getView().getIminfo(imEntity);
            }

            @Override
            protected void complete() {
                super.complete();
            }
        });
    }
}
