/*
 * Supplies a compose() transformer that moves a request onto the io scheduler and delivers its
 * results on the Android main thread. Once the requesting view has gone away, results and errors
 * are dropped so that callbacks never touch a dead screen.
 */
package com.torledor.go.common.net.rx;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.torledor.go.common.mvp.view.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io thread and delivers its answer on the main thread, unless the screen
 * that asked is gone by then.
 */
public class RxUtil {

    public static <T> ObservableTransformer<T, T> translate(IView view) {
        // filter runs after observeOn, so liveness is checked on the main thread at delivery time.
        // A late error becomes a plain completion, which means onError is not called for a gone
        // screen.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(result -> isAlive(view))
                .onErrorResumeNext((Throwable e) -> isAlive(view) ? Observable.<T>error(e) : Observable.<T>empty());
    }

    /**
     * An Activity counts as alive until destroyed and a Fragment only while added. Any other
     * non-null view always counts as alive.
     */
    private static boolean isAlive(IView view) {
        if (view instanceof Activity) {
            return !((Activity) view).isDestroyed();
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).isAdded();
        }
        return view != null;
    }
}
