/*
 * Contract for store binding: Model lists StoreResult items from a map of RequestBody parts, while
 * getStoreInfo and removeBinding take only a token string, all returning Observables of
 * HttpResult. Presenter mirrors the three calls with void returns.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.StoreResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:B端绑定门店 C端添加降价车主<br>
 */
public class BindingStoreContract {
    public interface View extends IView {
        void getStoreList(List<StoreResult> data);

        /**
         * View also declares binding(String), which has no counterpart in Model or Presenter;
         * getStoreInfo pairs with getBindingStore.
         */
        void binding(String data);
        void getBindingStore(StoreResult data);
        void removeBinding(String data);
    }

    public interface Model extends IModel {

        Observable<HttpResult<List<StoreResult>>> getList(Map<String, RequestBody> stringRequestBodyMap);
        Observable<HttpResult<StoreResult>> getStoreInfo(String token);
        Observable<HttpResult> removeBinding(String token);

    }

    public interface Presenter {

        void getList(Map<String, RequestBody> stringRequestBodyMap);
        void getStoreInfo(String token);
        void removeBinding(String token);

    }

}
