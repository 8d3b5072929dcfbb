/*
 * Contract for the order management list: Model queries AWashCarOrderResult items from a map of
 * RequestBody parts and returns an Observable of HttpResult, Presenter triggers the same query
 * with a void return, and View receives the unwrapped list through list.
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
 * describe:A端订单管理契约<br>
 */
public class AOrderManagerIndexContract {
    public interface View extends IView {
        void list(List<AWashCarOrderResult> data);
    }

    public interface Model extends IModel {

        Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> stringRequestBodyMap);

    }

    public interface Presenter {

        void list(Map<String, RequestBody> stringRequestBodyMap);

    }

}
