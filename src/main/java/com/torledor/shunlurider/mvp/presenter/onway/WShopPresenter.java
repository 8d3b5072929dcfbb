/*
 * Fetches the shop list for AShopListActivity through the WShopModel built in crateModel, and the
 * typed RxObserver hands success a List of AShopResult for the view. The stream is composed with
 * RxUtil.translate bound to the view, and errors reach failure as a message only.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.AShopResult;
import com.torledor.shunlurider.mvp.contract.onway.WShopContract;
import com.torledor.shunlurider.mvp.model.onway.WShopModel;
import com.torledor.shunlurider.mvp.view.activity.onway.AShopListActivity;
import com.torledor.shunlurider.net.RxObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WShopPresenter extends BasePresenter<AShopListActivity,WShopModel> implements WShopContract.Presenter {
    @Override
    protected WShopModel crateModel() {
        return new WShopModel();
    }

    @Override
    public void list(Map<String, RequestBody> map) {
        getModel().list(map).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<AShopResult>>(getView()) {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(List<AShopResult> aShopResultList) {
                getView().list(aShopResultList);
            }

            // After the inherited complete runs, the view's own complete is also called, so the
            // activity learns when the list stream has finished.
            @Override
            protected void complete() {
                super.complete();
                getView().complete();
            }
        });
    }
}
