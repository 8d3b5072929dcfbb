/*
 * Contract for order comments: Model lists CommentResult items and deletes a comment, each from a
 * map of RequestBody parts and returning an Observable of HttpResult, with Presenter mirroring
 * both as void calls.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:C端订单评论<br>
 */
public class CommentContract {
    public interface View extends IView {
        void list(List<CommentResult> data);

        void delComment(String data);
    }

    public interface Model extends IModel {

        Observable<HttpResult<List<CommentResult>>> list(Map<String, RequestBody> stringRequestBodyMap);

        /**
         * delComment returns an untyped HttpResult, while its View callback takes a String.
         */
        Observable<HttpResult> delComment(Map<String, RequestBody> stringRequestBodyMap);

    }

    public interface Presenter {

        void list(Map<String, RequestBody> stringRequestBodyMap);

        void delComment(Map<String, RequestBody> stringRequestBodyMap);

    }

}
