/*
 * Connects IndexBFragment to BIndexModel. Both request methods follow one pattern: take a stream
 * from the model, pass it through RxUtil.translate bound to the fragment, and subscribe an
 * RxObserver. That observer forwards the result list to the fragment or, on error, only the
 * message. The two loads share one failure callback, so the fragment cannot tell from the call
 * alone which request failed. Unlike the search presenters, completion here never notifies the
 * view.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.entity.onway.vo.RTypeResult;
import com.torledor.shunlurider.mvp.contract.onway.BIndexContract;
import com.torledor.shunlurider.mvp.model.onway.BIndexModel;
import com.torledor.shunlurider.mvp.view.fragment.IndexBFragment;
import com.torledor.shunlurider.net.RxObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Presenter for IndexBFragment. It loads the order list and, for the token, the type list.
 */
public class BIndexPresenter extends BasePresenter<IndexBFragment, BIndexModel> implements BIndexContract.Presenter {
    @Override
    public void list(Map<String, RequestBody> map) {
        // Results arrive as AWashCarOrderResult items and go to the fragment unchanged.
        getModel().list(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AWashCarOrderResult>>(getView()) {
                    @Override
                    protected void error(String msgCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<AWashCarOrderResult> aWashCarOrderResults) {
                        getView().list(aWashCarOrderResults);
                    }

                    @Override
                    protected void complete() {
                        // Only the base completion runs; the fragment gets no separate complete
                        // signal from this presenter.
                        super.complete();
                    }
                });
    }

    @Override
    public void typeList(String token) {
        // Takes the token string instead of a request map.
        getModel().typeList(token)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<RTypeResult>>(getView()) {
                    @Override
                    protected void error(String msgCode, String message) {
                        // This is the same failure callback that list uses, and msgCode is
                        // discarded.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<RTypeResult> rTypeResults) {
                        getView().typeList(rTypeResults);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                    }
                });
    }

    @Override
    protected BIndexModel crateModel() {
        // A new model is built on each call.
        return new BIndexModel();
    }

    @Override
    public void searchList(Map<String, RequestBody> map) {

    }
}
