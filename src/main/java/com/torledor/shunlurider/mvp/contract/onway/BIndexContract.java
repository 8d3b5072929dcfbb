/*
 * Contract for a screen listing AWashCarOrderResult items and RTypeResult types: Model offers list
 * and searchList, both taking a map of RequestBody parts, plus typeList keyed by a token string,
 * each returning an Observable of HttpResult. Presenter mirrors all three with void returns.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.entity.onway.vo.RTypeResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:B端救援订单点餐契约<br>
 */
public class BIndexContract {
    public interface View extends IView {

        void list(List<AWashCarOrderResult> data);

        /**
         * View has callbacks for list and typeList only; no searchList callback is declared, and
         * searchList produces the same element type as list.
         */
        void typeList(List<RTypeResult> data);
    }

    public interface Model extends IModel {

        Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> stringRequestBodyMap);

        Observable<HttpResult<List<AWashCarOrderResult>>> searchList(Map<String, RequestBody> stringRequestBodyMap);

        Observable<HttpResult<List<RTypeResult>>> typeList(String token);

    }

    public interface Presenter {

        void list(Map<String, RequestBody> stringRequestBodyMap);

        void searchList(Map<String, RequestBody> stringRequestBodyMap);

        void typeList(String token);

    }

}
