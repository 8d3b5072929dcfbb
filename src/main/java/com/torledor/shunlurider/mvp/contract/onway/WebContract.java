/*
 * Defines the MVP roles for loading page information keyed by a function string; unlike the other
 * contracts here, the model emits a plain String rather than an HttpResult wrapper.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;

import io.reactivex.Observable;

public class WebContract {

    public interface Model extends IModel {
        //获取网页信息
        Observable<String> info(String function);
    }

    public interface View extends IView {
        //获取网页信息
        void info(String function);
    }

    public interface Presenter {
        //获取网页信息
        void info(String function);
    }
}
