/*
 * Contract for binding details: Model sends binding, getCode, phoneCode and getPhone requests,
 * each from a map of RequestBody parts and each returning an untyped HttpResult Observable.
 * Presenter mirrors all four with void returns.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:A端绑定信息<br>
 */
public class BindingContract {
    /**
     * Every View callback takes a String although no Model call carries a typed payload; getCode
     * pairs with sendCodeSuccess and binding with bingdingSuccess, while phoneCode and getPhone
     * keep their names.
     */
    public interface View extends IView {

        void bingdingSuccess(String data);

        void sendCodeSuccess(String data);

        void phoneCode(String data);

        void getPhone(String data);
    }

    public interface Model extends IModel {

        Observable<HttpResult> binding(Map<String, RequestBody> stringRequestBodyMap);

        Observable<HttpResult> getCode(Map<String, RequestBody> stringRequestBodyMap);

        Observable<HttpResult> phoneCode(Map<String, RequestBody> stringRequestBodyMap);

        Observable<HttpResult> getPhone(Map<String, RequestBody> stringRequestBodyMap);


    }

    public interface Presenter {

        void binding(Map<String, RequestBody> stringRequestBodyMap);

        void getCode(Map<String, RequestBody> stringRequestBodyMap);

        void phoneCode(Map<String, RequestBody> stringRequestBodyMap);

        void getPhone(Map<String, RequestBody> stringRequestBodyMap);
    }

}
