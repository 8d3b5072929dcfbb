/*
 * Declares the contract for listing StoreResult entries and sending a review, each from a part
 * map. The list payload goes to View.list. review returns an HttpResult with no type argument and
 * pairs with View.review, which takes only a String message.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.StoreResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StoreBadingContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<StoreResult>>> list(Map<String, RequestBody> map);

        Observable<HttpResult> review(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        void list(List<StoreResult> list);

        void review(String msg);
    }

    public interface Presenter {
        void list(Map<String, RequestBody> map);

        void review(Map<String, RequestBody> map);

    }
}
