/*
 * Contract for a screen that lists AWashCarOrderResult items: Model has a plain list query, a
 * searchList query returning the same element type, and doReceiving, each taking a map of
 * RequestBody parts and returning an Observable of HttpResult. Presenter mirrors all three with
 * void returns.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:A端救援订单点餐契约<br>
 */
public class AIndexContract {
    public interface View extends IView {
        void list(List<AWashCarOrderResult> data);

        void doReceiving(String data);

        /**
         * View declares no searchList callback; list is its only callback typed for a list of
         * AWashCarOrderResult, and complete carries no data.
         */
        void complete();
    }

    public interface Model extends IModel {

        Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> stringRequestBodyMap);

        Observable<HttpResult<List<AWashCarOrderResult>>> searchList(Map<String, RequestBody> stringRequestBodyMap);

        Observable<HttpResult> doReceiving(Map<String, RequestBody> stringRequestBodyMap);


    }

    public interface Presenter {

        void list(Map<String, RequestBody> stringRequestBodyMap);

        void searchList(Map<String, RequestBody> stringRequestBodyMap);

        void doReceiving(Map<String, RequestBody> stringRequestBodyMap);

    }

}
