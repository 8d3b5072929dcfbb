/*
 * Minimal contract with a single test call: Model returns a raw HttpResult Observable, Presenter
 * triggers it, and View gets a message string back through testSuccess.
 */
package com.torledor.shunlurider.mvp.contract.apply;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 注册契约类
 */
public class ApplyContract {

    public interface Model extends IModel {

        Observable<HttpResult> test();

    }

    public interface View extends IView {

        void testSuccess(String msg);

    }

    public interface Presenter {
        void test();
    }

}
