/*
 * Contract for the order management list: Model queries RescueOrderResult items from a map of
 * RequestBody parts and returns an Observable of HttpResult, Presenter triggers the same query
 * with a void return, and View receives the unwrapped list.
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

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:B端订单管理契约<br>
 */
public class BOrderManagerIndexContract {
    public interface View extends IView {
        void list(List<RescueOrderResult> data);
    }

    public interface Model extends IModel {

        Observable<HttpResult<List<RescueOrderResult>>> list(Map<String, RequestBody> stringRequestBodyMap);

    }

    public interface Presenter {

        void list(Map<String, RequestBody> stringRequestBodyMap);

    }

}
