/*
 * Contract for the statement detail list: Model queries DetailedResult items from a map of
 * RequestBody parts as an Observable of HttpResult, Presenter triggers the query with a void
 * return, and View receives the unwrapped list.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.DetailedResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:A端流水明细<br>
 */
public class DetailedContract {
    public interface View extends IView {
        void list(List<DetailedResult> data);
    }

    public interface Model extends IModel {

        Observable<HttpResult<List<DetailedResult>>> list(Map<String, RequestBody> stringRequestBodyMap);

    }

    public interface Presenter {

        void list(Map<String, RequestBody> stringRequestBodyMap);

    }

}
