/*
 * Contract for order search: Model runs list and setOut requests, each built from a map of
 * RequestBody parts and returned as an Observable of HttpResult, while Presenter mirrors both with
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
 * describe:A端订单搜索契约<br>
 */
public class AOrderSearchContract {
    public interface View extends IView {
        void list(List<AWashCarOrderResult> data);

        void setOut(String data);


    }

    public interface Model extends IModel {

        Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> stringRequestBodyMap);

        /**
         * setOut yields an untyped HttpResult, while the View's setOut callback takes a String.
         */
        Observable<HttpResult> setOut(Map<String, RequestBody> stringRequestBodyMap);

    }

    public interface Presenter {

        void list(Map<String, RequestBody> stringRequestBodyMap);

        void setOut(Map<String, RequestBody> stringRequestBodyMap);

    }

}
