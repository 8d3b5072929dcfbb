/*
 * Declares the contract for sending feedback as a part map. The Model's untyped HttpResult pairs
 * with the View's single requestSuccess callback, which takes a String message.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WFeedBackContract {
    public interface Model extends IModel {
        Observable<HttpResult> feedBack(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        void requestSuccess(String msg);
    }

    public interface Presenter {
        void feedBack(Map<String, RequestBody> map);
    }
}
