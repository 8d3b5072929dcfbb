/*
 * Serves ROrderDetailActivity's rescue-order screen through ARModel by loading rescue order lists
 * and single orders and sending the receive and setOut actions. Each method forwards its map of
 * request parts to the model and composes the stream with RxUtil.translate bound to the activity.
 * It subscribes either an RxObserver for typed RescueOrderResult data or an RxResultObserver that
 * passes just the server message. All error paths end at the activity's failure with the message,
 * and the code is dropped.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WRContract;
import com.torledor.shunlurider.mvp.model.onway.ARModel;
import com.torledor.shunlurider.mvp.view.activity.onway.ROrderDetailActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OrderDetailPresenter  extends BasePresenter<ROrderDetailActivity, ARModel> implements WRContract.Presenter{
    @Override
    public void list(Map<String, RequestBody> map) {
        getModel().list(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<RescueOrderResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<RescueOrderResult> result) {
                            getView().list(result);
                    }

                    // complete only delegates to super, adding nothing to RxObserver's own
                    // completion step for the list.
                    @Override
                    protected void complete() {
                        super.complete();
                    }
                });
    }

    /**
     * detail and ordreDetail both deliver to the activity's detail, so a result from either looks
     * the same to the view.
     */
    @Override
    public void detail(Map<String, RequestBody> map) {
        getModel().detail(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<RescueOrderResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(RescueOrderResult result) {
                            getView().detail(result);
                    }
                });
    }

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
          // Only the message text of the response is forwarded, so receive gets no order data to
          // refresh from.
          getView().receive(httpResult.getMessage());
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
                                   // setOut mirrors receive, and the message alone reaches the
                                   // activity's setOut.
                                   getView().setOut(httpResult.getMessage());
                    }
                });
    }

    @Override
    public void washCarUponConfirmed(Map<String, RequestBody> map) {

    }

    /**
     * ordreDetail is the name WRContract.Presenter declares. It calls the model's orderDetail
     * rather than detail, so the two view-facing methods reach different model methods.
     */
    @Override
    public void ordreDetail(Map<String, RequestBody> map) {
        getModel().orderDetail(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<RescueOrderResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(RescueOrderResult result) {
                      getView().detail(result);
                    }
                });
    }

    /**
     * Returns a new ARModel, the model type this presenter's getModel calls are written against.
     */
    @Override
    protected ARModel crateModel() {
        return new ARModel();
    }
}
