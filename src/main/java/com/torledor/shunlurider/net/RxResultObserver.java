/*
 * Unwraps answers the same way as RxObserver, but on a raw HttpResult, and passes the whole result
 * on success so the caller reads code, message and payload itself. It has no complete hook:
 * nothing runs after success or error.
 */
package com.torledor.shunlurider.net;

import com.torledor.go.common.net.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Takes no view and delivers the whole HttpResult of a "200" answer; any other answer, or a
 * request that failed on the way, goes to error (a disabled account's, "11002", told app-wide as
 * RxObserver does).
 */
public abstract class RxResultObserver implements Observer<HttpResult> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult result) {
        // A null code goes to error, since equals is called on the constant.
        if (HttpResult.SUCCESS.equals(result.getCode())) {
            success(result);
        } else {
            RxObserver.tellIfDisabled(result.getCode());
            error(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        error(RxObserver.NETWORK_ERROR, "网络连接失败，请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    protected abstract void success(HttpResult result);

    protected abstract void error(String code, String message);
}
