/*
 * Declares the contract for a comment screen: loading a CommentResult list, posting and deleting a
 * rider reply, and loading an order detail of either of two types. Each Presenter method takes the
 * same part map as the Model method of the same name.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Two kinds of detail load here: detail gives AWashCarOrderResult and rescueDetail gives
 * RescueOrderResult, each to the View method of the same name.
 */
public class WCommentContract {
    public interface Model extends IModel {
        /**
         * The View receives this list through commentlist, which is spelt differently from this
         * method's name.
         */
        Observable<HttpResult<List<CommentResult>>> CommentList(Map<String, RequestBody> map);

        /**
         * deleteReply and riderReply return an HttpResult with no type argument. They answer the
         * View through methods of the same names, which take a String message.
         */
        Observable<HttpResult> deleteReply(Map<String, RequestBody> map);

        Observable<HttpResult<AWashCarOrderResult>> detail(Map<String, RequestBody> map);

        Observable<HttpResult> riderReply(Map<String, RequestBody> map);

        Observable<HttpResult<RescueOrderResult>> rescueDetail(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        void commentlist(List<CommentResult> list);

        void deleteReply(String msg);

        void detail(AWashCarOrderResult result);

        void riderReply(String msg);

        void rescueDetail(RescueOrderResult result);
    }

    public interface Presenter {
        void CommentList(Map<String, RequestBody> map);

        void deleteReply(Map<String, RequestBody> map);

        void detail(Map<String, RequestBody> map);

        void riderReply(Map<String, RequestBody> map);

        void rescueDetail(Map<String, RequestBody> map);
    }
}
