/*
 * Declares the contract for a list of RescueOrderResult orders: listing, loading one detail, and
 * the setOut and washCarUponConfirmed actions. Each Presenter method takes the same part map as
 * the Model method of the same name. Typed results reach View.list and View.detail. The two
 * actions return an HttpResult with no type argument, and their View callbacks take only a String
 * message.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ROrderListContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<RescueOrderResult>>> list(Map<String, RequestBody> map);

        Observable<HttpResult<RescueOrderResult>> detail(Map<String, RequestBody> map);

        Observable<HttpResult> setOut(Map<String, RequestBody> map);

        Observable<HttpResult> washCarUponConfirmed(Map<String, RequestBody> map);

    }

    public interface View extends IView {
        void setOut(String msg);

        void washCarUponConfirmed(String msg);

        /**
         * Receives the list payload from Model.list.
         */
        void list(List<RescueOrderResult> list);

        void detail(RescueOrderResult result);

    }

    public interface Presenter {
        void list(Map<String, RequestBody> map);

        void detail(Map<String, RequestBody> map);

        void setOut(Map<String, RequestBody> map);

        void washCarUponConfirmed(Map<String, RequestBody> map);
    }
}
