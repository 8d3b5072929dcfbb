/*
 * Loads lists of DetailedResult for DetailedFragment from DetailedModel. The map of RequestBody
 * parts goes to the model, and the resulting stream passes through RxUtil.translate bound to the
 * fragment. An RxObserver then forwards the list, the error message or a completion signal to the
 * fragment.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.DetailedResult;
import com.torledor.shunlurider.mvp.contract.onway.DetailedContract;
import com.torledor.shunlurider.mvp.model.onway.DetailedModel;
import com.torledor.shunlurider.mvp.view.fragment.DetailedFragment;
import com.torledor.shunlurider.net.RxObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DetailedPresenter extends BasePresenter<DetailedFragment, DetailedModel>
        implements DetailedContract.Presenter {

    @Override
    protected DetailedModel crateModel() {
        return new DetailedModel();
    }


    @Override
    public void list(Map<String, RequestBody> map) {
        getModel().list(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<DetailedResult>>(getView()) {
                    @Override
                    protected void error(String msgCode, String message) {
                        // msgCode is discarded; the fragment sees only the message.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<DetailedResult> detailedResults) {
                        getView().list(detailedResults);
                    }

                    @Override
                    protected void complete() {
                        // Base completion handling runs before the fragment's complete callback.
                        super.complete();
                        getView().complete();
                    }

                });
    }
}
