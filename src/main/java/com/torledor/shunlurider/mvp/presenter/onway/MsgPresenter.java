/*
 * Loads the message list for MsgListFragment: list forwards its map of request parts to MsgModel,
 * composes the resulting stream with RxUtil.translate bound to the fragment, and subscribes an
 * RxObserver built with that same fragment. A successful result goes to the fragment's list, and a
 * failure goes to failure with only the message, while the error code is dropped.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.MsgResult;
import com.torledor.shunlurider.mvp.contract.onway.MsgContract;
import com.torledor.shunlurider.mvp.model.onway.MsgModel;
import com.torledor.shunlurider.mvp.view.fragment.MsgListFragment;
import com.torledor.shunlurider.net.RxObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MsgPresenter extends BasePresenter<MsgListFragment, MsgModel> implements MsgContract.Presenter {
    @Override
    public void msgInfo(Map<String, RequestBody> map) {
    }

    @Override
    public void list(Map<String, RequestBody> map) {
        getModel().list(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<MsgResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<MsgResult> msgResultList) {
                        getView().list(msgResultList);
                    }

                    // super.complete runs first so RxObserver keeps its own completion handling,
                    // and only after that is the fragment's complete called. No other observer in
                    // these presenters does that on completion.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    @Override
    protected MsgModel crateModel() {
        return new MsgModel();
    }
}
