/*
 * Loads the list of AWashCarOrderResult orders for WOrderListFragment and sends setOut requests
 * through the WOrderListModel from crateModel. Both calls compose the model's stream with
 * RxUtil.translate bound to the fragment. list reports errors to listFailure rather than the
 * failure callback that setOut uses, so the fragment receives a failed list load on a separate
 * callback from a failed setOut. list also forwards stream completion to the fragment.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WOrderListContract;
import com.torledor.shunlurider.mvp.model.onway.WOrderListModel;
import com.torledor.shunlurider.mvp.view.fragment.WOrderListFragment;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WOrderListPresenter extends BasePresenter<WOrderListFragment, WOrderListModel> implements WOrderListContract.Presenter {
    @Override
    protected WOrderListModel crateModel() {
        return new WOrderListModel();
    }

    @Override
    public void list(Map<String, RequestBody> map) {
        getModel().list(map).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<AWashCarOrderResult>>(getView()) {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().listFailure(errorMessage);
            }

            @Override
            protected void success(List<AWashCarOrderResult> aWashCarOrderResultList) {
                getView().list(aWashCarOrderResultList);
            }

            // The inherited complete runs first, and then the fragment's own complete is called;
            // setOut has no such hook.
            @Override
            protected void complete() {
                super.complete();
                getView().complete();
            }
        });
    }

    @Override
    public void setOut(Map<String, RequestBody> map) {
        getModel().setOut(map).compose(RxUtil.translate(getView())).subscribe(new RxResultObserver() {
            @Override
            protected void error(String errorCode, String errorMessage) {
                getView().failure(errorMessage);
            }

            @Override
            protected void success(HttpResult httpResult) {
                // Only the server's message text is passed to the fragment, and any payload is
                // ignored.
                getView().setOut(httpResult.getMessage());
            }
        });
    }

    @Override
    public void detail(Map<String, RequestBody> map) {

    }

    @Override
    public void washCarUponConfirmed(Map<String, RequestBody> map) {

    }
}
