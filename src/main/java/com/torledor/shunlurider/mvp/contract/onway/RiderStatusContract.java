/*
 * Declares the contract for reading a status and an ImEntity, each from a part map, with Presenter
 * and Model sharing method names.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.ImEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class RiderStatusContract {
    public interface Model extends IModel {

        /**
         * Returns an HttpResult with no type argument, yet View.getSuc takes an int, so the status
         * number must be read out of the untyped result before the callback.
         */
        Observable<HttpResult> getStatus(Map<String, RequestBody> map);

        Observable<HttpResult<ImEntity>> getIminfo(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        void getSuc(int status);
        void getIminfo(ImEntity imInfo);
    }

    public interface Presenter {
        void getStatus(Map<String, RequestBody> map);
        void getIminfo(Map<String, RequestBody> map);
    }
}
