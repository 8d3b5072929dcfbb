/*
 * Feeds BOrderSearchActivity with RescueOrderResult lists fetched by BOrderSearchModel. Its one
 * request takes named RequestBody parts and routes the model's stream through RxUtil.translate
 * bound to the activity. It then reports success, the failure message or completion back to the
 * activity.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.BOrderSearchContract;
import com.torledor.shunlurider.mvp.model.onway.BOrderSearchModel;
import com.torledor.shunlurider.mvp.view.activity.onway.BOrderSearchActivity;
import com.torledor.shunlurider.net.RxObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BOrderSearchPresenter extends BasePresenter<BOrderSearchActivity, BOrderSearchModel>
        implements BOrderSearchContract.Presenter {
    @Override
    public void list(Map<String, RequestBody> map) {
        getModel().list(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<RescueOrderResult>>(getView()) {
                    @Override
                    protected void error(String msgCode,String message) {
                        // Only the message text reaches the view; msgCode is dropped.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<RescueOrderResult> rescueOrderResults) {
                        getView().list(rescueOrderResults);
                    }

                    @Override
                    protected void complete() {
                        // Base completion handling runs before the activity's own complete
                        // callback.
                        super.complete();
                        getView().complete();
                    }
                });
    }

    @Override
    protected BOrderSearchModel crateModel() {
        // Returns a new model on every call.
        return new BOrderSearchModel();
    }
}
