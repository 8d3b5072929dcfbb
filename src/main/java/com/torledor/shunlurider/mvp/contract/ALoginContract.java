/*
 * Model and Presenter each extend their ANewRegisterContract counterparts and add one Alipay call.
 * A login presenter must therefore also implement every register presenter method.
 */
package com.torledor.shunlurider.mvp.contract;

import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.mvp.contract.register.ANewRegisterContract;

import io.reactivex.Observable;

/**
 * The login contract: the register contract's logins plus the Alipay authorisation.
 */
public class ALoginContract {

    public interface Model extends ANewRegisterContract.Model {
        //支付宝授权
        Observable<HttpResult> alipayAuthor();
    }

    public interface Presenter extends ANewRegisterContract.Presenter {
        //支付宝授权
        void alipayAuthor();
    }
}
