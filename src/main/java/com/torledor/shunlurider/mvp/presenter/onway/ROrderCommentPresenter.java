/*
 * Gives CommentActivity both the rescue-order calls and the comment calls of
 * WRContract.RcommentPresenter, all through one CommentModel. Each method forwards its map of
 * request parts to the same-named model method, composes the stream with RxUtil.translate bound to
 * the activity, and subscribes an observer. RxObserver handles lists and details, while
 * RxResultObserver handles receive, setOut, riderReply and deleteReply. Every error, whatever the
 * request, goes to the activity's single failure callback with the code dropped, so the view
 * cannot tell from the callback which request failed. The presenter keeps no state between calls.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WRContract;
import com.torledor.shunlurider.mvp.model.onway.CommentModel;
import com.torledor.shunlurider.mvp.view.activity.onway.CommentActivity;
import com.torledor.shunlurider.net.RxObserver;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ROrderCommentPresenter extends BasePresenter<CommentActivity, CommentModel> implements WRContract.RcommentPresenter {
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
                        // list hands RescueOrderResult items to the activity's list, which is kept
                        // separate from the commentlist callback used for comments.
                        getView().list(result);
                    }

                    // complete just calls super, keeping RxObserver's completion handling without
                    // adding a view callback.
                    @Override
                    protected void complete() {
                        super.complete();
                    }
                });
    }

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
                        // The single RescueOrderResult is handed to the activity unchanged.
                        getView().detail(result);
                    }
                });
    }

    /**
     * receive and setOut use RxResultObserver without the view and pass only the server message on.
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
        getModel().setOut(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // The activity's setOut receives the message text, not an updated order.
                        getView().setOut(httpResult.getMessage());
                    }
                });
    }

    @Override
    public void washCarUponConfirmed(Map<String, RequestBody> map) {

    }

    /**
     * CommentList loads CommentResult items rather than orders. Its results go to commentlist
     * instead of list, so order results and comment results arrive through different callbacks.
     */
    @Override
    public void CommentList(Map<String, RequestBody> map) {
        getModel().CommentList(map).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CommentResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<CommentResult> result) {
                        getView().commentlist(result);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                    }
                });
    }

    /**
     * riderReply and deleteReply run on the same model and activity as the order calls, and only
     * their message text reaches the view.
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
                        // deleteReply mirrors riderReply: any payload in the result is ignored and
                        // only the message is passed on.
                        getView().deleteReply(httpResult.getMessage());
                    }
                });
    }

    /**
     * Returns a new CommentModel, which serves both the order requests and the comment requests of
     * this class.
     */
    @Override
    protected CommentModel crateModel() {
        return new CommentModel();
    }
}
