/*
 * Declares the contract for a list of AWashCarOrderResult orders: listing, loading one detail, and
 * the setOut and washCarUponConfirmed actions. Presenter and Model share method names and part-map
 * parameters. The actions return untyped results and reach the View as String messages.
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

public class WOrderListContract {
    public interface Model extends IModel {
        Observable<HttpResult> setOut(Map<String, RequestBody> map);

        Observable<HttpResult> washCarUponConfirmed(Map<String, RequestBody> map);

        Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> map);

        Observable<HttpResult<AWashCarOrderResult>> detail(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        void setOut(String msg);
        void list(List<AWashCarOrderResult> list);
        /**
         * The only View method here with no parameters and no Model or Presenter method of the
         * same name.
         */
        void complete();
        void detail(AWashCarOrderResult result);
        void washCarUponConfirmed(String msg);
    }

    public interface Presenter {
        void setOut(Map<String, RequestBody> map);

        void list(Map<String, RequestBody> map);

        void detail(Map<String, RequestBody> map);

        void washCarUponConfirmed(Map<String, RequestBody> map);

    }
}
