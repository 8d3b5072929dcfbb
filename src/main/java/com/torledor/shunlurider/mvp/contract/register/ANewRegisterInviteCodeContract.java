/*
 * Defines the MVP roles for checking an invitation code, with success and failure callbacks that
 * both carry a message. The presenter takes the code and a phone number, while the model's second
 * argument is a type.
 */
package com.torledor.shunlurider.mvp.contract.register;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ANewRegisterInviteCodeContract {

    public interface Model extends IModel {
        //验证邀请码
        Observable<HttpResult> inviteCode(String code, String type);
    }

    public interface View extends IView {
        //验证通过
        void codeSuccess(String msg);
        //验证失败
        void codeFailed(String msg);
    }

    public interface Presenter {
        //验证邀请码
        void inviteCode(String code, String phone);
    }
}
