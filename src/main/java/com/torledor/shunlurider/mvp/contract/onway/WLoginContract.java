/*
 * Declares the contract for signing in with a code: requesting a code, checking it, logging in
 * with it and loading an ImEntity. Each Presenter method takes the same part map as the Model
 * method of the same name. getCode pairs with sendCodeSuccess and checkCode pairs with
 * codeSuccess, and both callbacks take String messages.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.ImEntity;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.entity.response.UserLoginResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WLoginContract {
    public interface Model extends IModel {
        Observable<HttpResult> getCode(Map<String, RequestBody> map);

        Observable<HttpResult> checkCode(Map<String, RequestBody> map);

        /**
         * The AUserResult returned here matches the signature of the View's codeLoginSuccess.
         */
        Observable<HttpResult<AUserResult>> loginByCode(Map<String, RequestBody> map);

        /**
         * Same signature and ImEntity payload as getIminfo in RiderStatusContract.
         */
        Observable<HttpResult<ImEntity>> getIminfo(Map<String, RequestBody> map);

    }

    public interface View extends IView {
        void sendCodeSuccess(String msg);

        void codeSuccess(String msg);

        void loginSuccess(UserLoginResponse response);

        void codeLoginSuccess(AUserResult result);

        void getIminfo(ImEntity imInfo);

    }

    public interface Presenter {
        void getCode(Map<String, RequestBody> map);

        void checkCode(Map<String, RequestBody> map);

        void loginByCode(Map<String, RequestBody> map);

        void getIminfo(Map<String, RequestBody> map);

    }
}
