/*
 * Turns each HttpResult the request stream emits into a call of success or error, and a stream
 * that fails into error with NETWORK_ERROR. Subclasses supply those two and may override complete,
 * which runs once after the stream ends either way. The broadcast for "11002" is sent before error
 * is called.
 */
package com.torledor.shunlurider.net;

import android.content.Context;
import android.content.Intent;

import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.app.App;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the server's answer: success gets the payload of a "200" answer, error gets the code
 * and message of any other answer, or of a request that failed on the way. A disabled account's
 * answer ("11002") is also told to the whole app, as the broadcast util.LocalReceiver takes.
 */
public abstract class RxObserver<T> implements Observer<HttpResult<T>> {

    /**
     * The code given to error when the request failed without an answer; RxResultObserver uses it
     * too.
     */
    public static final String NETWORK_ERROR = "-1";

    public RxObserver() {
    }

    public RxObserver(IView view) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        // Calling equals on the constant sends a null code to error instead of throwing.
        if (HttpResult.SUCCESS.equals(result.getCode())) {
            success(result.getObject());
        } else {
            tellIfDisabled(result.getCode());
            error(result.getCode(), result.getMessage());
        }
    }

    /** Sent to this package only: from API 26 an implicit broadcast reaches no manifest receiver. */
    static void tellIfDisabled(String code) {
        if ("11002".equals(code)) {
            Context context = App.getContext();
            // The intent's action is the code itself, so a receiver registers for the action
            // "11002".
            context.sendBroadcast(new Intent(code).setPackage(context.getPackageName()));
        }
    }

    @Override
    public void onError(Throwable e) {
        error(NETWORK_ERROR, "网络连接失败，请稍后重试");
        // Rx ends a stream with onError or onComplete, never both, so complete runs once per
        // request.
        complete();
    }

    @Override
    public void onComplete() {
        complete();
    }

    protected abstract void success(T data);

    protected abstract void error(String code, String message);

    protected void complete() {
    }
}
