/*
 * Feeds ROrderListFragment's rescue order list through ROrderListModel and sends the setOut action
 * from that list. list and setOut each compose the model's stream with RxUtil.translate bound to
 * the fragment. list delivers typed RescueOrderResult items through RxObserver, while setOut
 * passes only the server message through RxResultObserver.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.ROrderListContract;
import com.torledor.shunlurider.mvp.model.onway.ROrderListModel;
import com.torledor.shunlurider.mvp.view.fragment.ROrderListFragment;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ROrderListPresenter extends BasePresenter<ROrderListFragment, ROrderListModel> implements ROrderListContract.Presenter{
    @Override
    public void detail(Map<String, RequestBody> map) {

    }

    @Override
    public void washCarUponConfirmed(Map<String, RequestBody> map) {

    }

    /**
     * Returns a new ROrderListModel for the getModel calls in list and setOut.
     */
    @Override
    protected ROrderListModel crateModel() {
        return new ROrderListModel();
    }

    @Override
    public void list(Map<String, RequestBody> map) {
        getModel().list(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<RescueOrderResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // A failed list load goes to listFailure instead of failure. This lets the
                        // fragment handle a failed load apart from a failed setOut, which still
                        // reports through failure.
                        getView().listFailure(message);
                    }

                    @Override
                    protected void success(List<RescueOrderResult> result) {
                            getView().list(result);
                    }

                    // complete only calls super, so RxObserver's completion handling is unchanged.
                    @Override
                    protected void complete() {
                        super.complete();
                    }
                });
    }

    @Override
    public void setOut(Map<String, RequestBody> map) {
        getModel().setOut(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // Only the message text is passed on, and the list is not reloaded here
                        // after setOut.
                        getView().setOut(httpResult.getMessage());
                    }
                });
    }
}
