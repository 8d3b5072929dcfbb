/*
 * Declares the contract for getting a code and updating the phone number, both from part maps.
 * Both Model calls return an untyped HttpResult. getCode pairs with View.codeSuccess and
 * updatePhone pairs with updateSuccess, and each callback takes a String message.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WUpdatePhoneContract {
    public interface Model extends IModel {
        Observable<HttpResult> updatePhone(Map<String, RequestBody> map);

        Observable<HttpResult> getCode(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        void codeSuccess(String msg);

        void updateSuccess(String msg);
    }

    public interface Presenter {
        void updatePhone(Map<String, RequestBody> map);

        void getCode(Map<String, RequestBody> map);
    }
}
