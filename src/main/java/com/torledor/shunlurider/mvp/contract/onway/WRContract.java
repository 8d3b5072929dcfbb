/*
 * Declares two contracts for RescueOrderResult orders. The first covers listing, detail,
 * orderDetail, receive, setOut and washCarUponConfirmed. The second, made of RCommentModel,
 * RcommentView and RcommentPresenter, repeats most of those calls and adds a CommentList of
 * CommentResult, riderReply and deleteReply. Typed results go to View methods of the same name.
 * Calls whose HttpResult has no type argument report a String message.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WRContract {

    public interface Model extends IModel {

        Observable<HttpResult<RescueOrderResult>> detail(Map<String, RequestBody> map);

        Observable<HttpResult> receive(Map<String, RequestBody> map);

        Observable<HttpResult<List<RescueOrderResult>>> list(Map<String, RequestBody> map);

        /**
         * Returns the same type as detail. View.detail is the only View method here that takes a
         * RescueOrderResult.
         */
        Observable<HttpResult<RescueOrderResult>> orderDetail(Map<String, RequestBody> map);

        Observable<HttpResult> setOut(Map<String, RequestBody> map);

        Observable<HttpResult> washCarUponConfirmed(Map<String, RequestBody> map);
    }

    public interface View extends IView {

        void detail(RescueOrderResult result);

        void receive(String msg);

        void setOut(String msg);

        void washCarUponConfirmed(String msg);

        void list(List<RescueOrderResult> list);
    }

    public interface Presenter {

        void detail(Map<String, RequestBody> map);

        void receive(Map<String, RequestBody> map);

        void list(Map<String, RequestBody> map);

        void ordreDetail(Map<String, RequestBody> map);

        void setOut(Map<String, RequestBody> map);

        void washCarUponConfirmed(Map<String, RequestBody> map);

    }

    /**
     * Compared with Model it has no orderDetail, and it adds CommentList, riderReply and
     * deleteReply with the same names and types as in WCommentContract.
     */
    public interface RCommentModel extends IModel {
        Observable<HttpResult<RescueOrderResult>> detail(Map<String, RequestBody> map);

        Observable<HttpResult> receive(Map<String, RequestBody> map);

        Observable<HttpResult<List<RescueOrderResult>>> list(Map<String, RequestBody> map);

        Observable<HttpResult> setOut(Map<String, RequestBody> map);

        Observable<HttpResult<List<CommentResult>>> CommentList(Map<String, RequestBody> map);

        Observable<HttpResult> riderReply(Map<String, RequestBody> map);

        Observable<HttpResult> deleteReply(Map<String, RequestBody> map);

        Observable<HttpResult> washCarUponConfirmed(Map<String, RequestBody> map);

    }

    /**
     * Each callback shares its name with a RCommentModel method, except commentlist, which takes
     * the CommentList result.
     */
    public interface RcommentView extends IView {

        void detail(RescueOrderResult result);

        void receive(String msg);

        void list(List<RescueOrderResult> list);

        void setOut(String msg);

        void commentlist(List<CommentResult> list);

        void riderReply(String msg);

        void deleteReply(String msg);

        void washCarUponConfirmed(String msg);

    }

    /**
     * Each method takes the same part map as the RCommentModel method of the same name, one for
     * one.
     */
    public interface RcommentPresenter {

        void detail(Map<String, RequestBody> map);

        void receive(Map<String, RequestBody> map);

        void list(Map<String, RequestBody> map);

        void setOut(Map<String, RequestBody> map);

        void CommentList(Map<String, RequestBody> map);

        void riderReply(Map<String, RequestBody> map);

        void deleteReply(Map<String, RequestBody> map);

        void washCarUponConfirmed(Map<String, RequestBody> map);
    }
}
