/*
 * Defines the MVP roles for verifying a phone by code, with a variant that checks the code against
 * the old phone. The presenter names the send request getCode, while the model names it sendCode.
 * Both checks report through the same codeSuccess and codeFailed callbacks, so the callback alone
 * does not tell the view which check answered.
 */
package com.torledor.shunlurider.mvp.contract.user;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;

import io.reactivex.Observable;

public class AModifyPwdOneContract {

    public interface Model extends IModel {
        //获取验证码
        Observable<HttpResult> sendCode(String phone, String type);
        //验证验证码
        Observable<HttpResult> phoneCode(String phone, String code);
        //验证验证码
        Observable<HttpResult> oldPhoneCode(String oldPhone, String code);
    }

    public interface View extends IView {
        //发送验证码成功
        void getCodeSuccess();
        //发送验证码失败
        void getCodefiald(String msg);
        //验证通过
        void codeSuccess(String msg);
        //验证失败
        void codeFailed(String msg);
    }

    public interface Presenter {
        //获取验证码
        void getCode(String phone, String type);
        //验证验证码
        void phoneCode(String phone, String code);
        //验证验证码
        void oldPhoneCode(String oldPhone, String code);
    }
}
