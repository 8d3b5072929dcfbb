/*
 * Declares the contract for listing AShopResult entries. The Presenter's list takes the same part
 * map as the Model's, and the list payload goes to View.list.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.AShopResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WShopContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<AShopResult>>> list(Map<String, RequestBody> map);

    }

    public interface View extends IView {
        void list(List<AShopResult> list);
    }

    public interface Presenter {
        void list(Map<String, RequestBody> map);

    }
}
