/*
 * Contract for listing AWashCarOrderResult items and a doReceiving request: Model builds both from
 * maps of RequestBody parts and returns Observables of HttpResult, and Presenter mirrors each call
 * with a void return.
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
 * describe:A端救援订单需求契约<br>
 */
public class ADemandSearchContract {
    public interface View extends IView {
        void list(List<AWashCarOrderResult> data);

        void doReceiving(String data);


    }

    public interface Model extends IModel {

        Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> stringRequestBodyMap);

        /**
         * doReceiving returns an untyped HttpResult, while its matching View callback receives a
         * String.
         */
        Observable<HttpResult> doReceiving(Map<String, RequestBody> stringRequestBodyMap);


    }

    public interface Presenter {

        void list(Map<String, RequestBody> stringRequestBodyMap);

        void doReceiving(Map<String, RequestBody> stringRequestBodyMap);

    }

}
