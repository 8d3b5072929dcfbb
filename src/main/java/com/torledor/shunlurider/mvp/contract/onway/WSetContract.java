/*
 * Declares the contract for bindAlipay, bindWechat, closeBind and loginOut. The three bind calls
 * send part maps, while loginOut takes a bare id String. Every Model call returns an HttpResult
 * with no type argument. The View gets a String message through a matching Suc or Success
 * callback.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WSetContract {
    public interface Model extends IModel {
        Observable<HttpResult> bindAlipay(Map<String, RequestBody> map);

        Observable<HttpResult> bindWechat(Map<String, RequestBody> map);

        Observable<HttpResult> closeBind(Map<String, RequestBody> map);

        Observable<HttpResult> loginOut(String id);
    }

    public interface View extends IView {
        void bindAlipaySuc(String msg);

        void bindWechatSuc(String msg);

        void closeBindSuc(String msg);

        /**
         * Paired with loginOut, the only call in this contract that is keyed by a plain id.
         */
        void loginOutSuccess(String msg);
    }

    public interface Presenter {
        void bindAlipay(Map<String, RequestBody> map);

        void bindWechat(Map<String, RequestBody> map);

        void closeBind(Map<String, RequestBody> map);

        void loginOut(String id);
    }
}
