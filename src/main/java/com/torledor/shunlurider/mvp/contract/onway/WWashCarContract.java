/*
 * Declares the contract for AWashCarOrderResult orders: listing, two detail loads, receive, setOut
 * and washCarUponConfirmed, each from a part map. Presenter and Model match name for name. Typed
 * results reach View.list and View.detail. The three actions return an untyped HttpResult and
 * report a String message.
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

public class WWashCarContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> map);

        Observable<HttpResult<AWashCarOrderResult>> detail(Map<String, RequestBody> map);

        /**
         * Returns the same type as detail. View.detail is the only View method here that takes an
         * AWashCarOrderResult.
         */
        Observable<HttpResult<AWashCarOrderResult>> orderDetail(Map<String, RequestBody> map);

        Observable<HttpResult> receive(Map<String, RequestBody> map);

        Observable<HttpResult> setOut(Map<String, RequestBody> map);

        Observable<HttpResult> washCarUponConfirmed(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        void list(List<AWashCarOrderResult> list);

        void detail(AWashCarOrderResult result);

        void receive(String msg);

        void setOut(String msg);

        void washCarUponConfirmed(String msg);
    }

    public interface Presenter {
        void list(Map<String, RequestBody> map);

        void detail(Map<String, RequestBody> map);

        void orderDetail(Map<String, RequestBody> map);

        void receive(Map<String, RequestBody> map);

        void setOut(Map<String, RequestBody> map);

        void washCarUponConfirmed(Map<String, RequestBody> map);
    }
}
