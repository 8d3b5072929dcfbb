/*
 * Drives WCommentActivity's comment and order-detail requests through WCommentModel. Each public
 * method passes its map of request parts to the model method of the same name, composes the stream
 * with RxUtil.translate bound to the activity, and subscribes an observer that maps success to one
 * view callback. Lists and details arrive typed through RxObserver, while reply and delete results
 * reach the view only as the server message. No state is kept between calls, so every call starts
 * its own independent request.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WCommentContract;
import com.torledor.shunlurider.mvp.model.onway.WCommentModel;
import com.torledor.shunlurider.mvp.view.activity.onway.WCommentActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OrderCarCommentPresenter extends BasePresenter<WCommentActivity, WCommentModel> implements WCommentContract.Presenter {
    @Override
    public void CommentList(Map<String, RequestBody> map) {
        getModel().CommentList(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CommentResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Every error path in this class ends at the activity's single failure
                        // callback with the message text alone. The view cannot see the code or
                        // tell from the callback which of the five requests failed.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<CommentResult> result) {
                        getView().commentlist(result);
                    }

                    // Overriding complete only to call super keeps RxObserver's default completion
                    // handling unchanged. The activity gets no separate completion signal for the
                    // comment list.
                    @Override
                    protected void complete() {
                        super.complete();
                    }
                });
    }

    /**
     * riderReply and deleteReply use RxResultObserver, which takes no view and delivers the whole
     * HttpResult. Only its message reaches the view.
     */
    @Override
    public void riderReply(Map<String, RequestBody> map) {
        getModel().riderReply(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);

                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // httpResult.getMessage() is the only part of the response read here, and
                        // any payload object in the result is not forwarded.
                        getView().riderReply(httpResult.getMessage());
                    }
                });
    }

    @Override
    public void deleteReply(Map<String, RequestBody> map) {
        getModel().deleteReply(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // Same shape as riderReply: only the message text goes to the activity's
                        // deleteReply.
                        getView().deleteReply(httpResult.getMessage());
                    }
                });
    }

    /**
     * detail and rescueDetail call different model methods and report through separate view methods.
     * A wash-car result and a rescue result never share a callback.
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
                        // The single AWashCarOrderResult is passed unchanged to the activity's
                        // detail. This observer does not override complete.
                        getView().detail(result);
                    }
                });
    }

    @Override
    public void rescueDetail(Map<String, RequestBody> map) {
        getModel().rescueDetail(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<RescueOrderResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(RescueOrderResult rescueOrderResult) {
                        getView().rescueDetail(rescueOrderResult);
                    }
                });
    }

    /**
     * Returns a new WCommentModel, the type every getModel call in this class is written against.
     */
    @Override
    protected WCommentModel crateModel() {
        return new WCommentModel();
    }
}
