/*
 * Backs WOrderDetailActivity's wash-car order screen with WWashCarModel by loading order lists and
 * single orders and sending the receive, setOut and washCarUponConfirmed actions. Every method
 * forwards its map of request parts to the same-named model call and composes the stream with
 * RxUtil.translate bound to the activity. It then subscribes an observer whose error path goes to
 * failure with the message only. Queries deliver typed AWashCarOrderResult data through
 * RxObserver, and actions deliver just the server message through RxResultObserver. No fields are
 * held, so calls are independent and may be made in any order.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WWashCarContract;
import com.torledor.shunlurider.mvp.model.onway.WWashCarModel;
import com.torledor.shunlurider.mvp.view.activity.onway.WOrderDetailActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OrderCarDetailPresenter  extends BasePresenter<WOrderDetailActivity,WWashCarModel> implements WWashCarContract.Presenter {

    @Override
    public void list(Map<String, RequestBody> map) {
        getModel().list(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AWashCarOrderResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // The error code parameter goes unused here and in every other observer in
                        // this class.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<AWashCarOrderResult> result) {
                        getView().list(result);
                    }

                    // complete only calls super, so list adds no completion step of its own to
                    // RxObserver's handling.
                    @Override
                    protected void complete() {
                        super.complete();
                    }
                });
    }

    /**
     * detail and orderDetail call different model methods, yet both end at the activity's detail.
     * The view therefore renders either result the same way and cannot tell which request produced
     * it.
     */
    @Override
    public void detail(Map<String, RequestBody> map) {
        getModel().detail(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AWashCarOrderResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(AWashCarOrderResult result) {
                        getView().detail(result);
                    }
                });
    }

    /**
     * This action's result carries no typed payload here. Only httpResult.getMessage() reaches the
     * activity's receive.
     */
    @Override
    public void receive(Map<String, RequestBody> map) {
        getModel().receive(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                                getView().receive(httpResult.getMessage());
                    }
                });
    }

    @Override
    public void setOut(Map<String, RequestBody> map) {
        // Follows the same pattern as receive, routed to the activity's setOut.
        getModel().setOut(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                                getView().setOut(httpResult.getMessage());
                    }
                });
    }

    /**
     * Nothing here reloads the order after confirmation, so the activity gets only the message
     * text.
     */
    @Override
    public void washCarUponConfirmed(Map<String, RequestBody> map) {
        getModel().washCarUponConfirmed(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                                getView().washCarUponConfirmed(httpResult.getMessage());
                    }
                });
    }

    @Override
    public void orderDetail(Map<String, RequestBody> map) {
        getModel().orderDetail(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AWashCarOrderResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(AWashCarOrderResult result) {
                        getView().detail(result);
                    }
                });
    }

    /**
     * Returns a new WWashCarModel, matching the model type declared on BasePresenter for this
     * class.
     */
    @Override
    protected WWashCarModel crateModel() {
        return new WWashCarModel();
    }
}
