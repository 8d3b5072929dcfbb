/*
 * Groups the three MVP roles for confirming a wash: the presenter's confirmed takes a map of
 * multipart parts, the model sends it as a request returning an Observable of HttpResult, and the
 * view receives a String on success.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WWashConfirmedContract {

    public interface Model extends IModel {
        //确认洗车
        Observable<HttpResult> confirmed(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        //确认洗车
        void confirmedSuccess(String bean);
    }

    public interface Presenter {
        //确认洗车
        void confirmed(Map<String, RequestBody> map);
    }
}
