/*
 * Loads a rider profile and a list of EvaluateResult entries for RiderIndexActivity through the
 * RiderIndexModel that crateModel hands to the base presenter. Each request is composed with
 * RxUtil.translate bound to the view and then subscribed. Results go back to the view, and any
 * error message goes to failure without its error code. getUserInfo uses RxResultObserver and
 * casts the raw payload itself, while list uses the typed RxObserver, whose success already
 * receives a typed list.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.entity.onway.vo.EvaluateResult;
import com.torledor.shunlurider.mvp.contract.onway.RiderIndexContract;
import com.torledor.shunlurider.mvp.model.onway.RiderIndexModel;
import com.torledor.shunlurider.mvp.view.activity.onway.RiderIndexActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RiderIndexPresenter extends BasePresenter<RiderIndexActivity,RiderIndexModel> implements RiderIndexContract.Presenter {
    @Override
    protected RiderIndexModel crateModel() {
        return new RiderIndexModel();
    }

    @Override
    public void getUserInfo(Map<String, RequestBody> map) {
        getModel().getUserInfo(map).compose(RxUtil.translate(getView())).subscribe(new RxResultObserver() {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(HttpResult httpResult) {
                // The payload from getObject is cast to AUserResult, so a payload of any other
                // runtime type throws ClassCastException here instead of reaching the view.
                getView().getUserInfo((AUserResult) httpResult.getObject());
            }
        });
    }

    @Override
    public void list(Map<String, RequestBody> map) {
        // RxObserver takes the view in its constructor, which the RxResultObserver in getUserInfo
        // does not.
        getModel().list(map).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<EvaluateResult>>(getView()) {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(List<EvaluateResult> evaluateResultList) {
                getView().getEval(evaluateResultList);
            }

            @Override
            protected void complete() {
                super.complete();
            }
        });
    }
}
