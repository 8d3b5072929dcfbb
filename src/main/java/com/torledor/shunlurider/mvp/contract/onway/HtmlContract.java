/*
 * Contract for fetching rich-text HTML: Model takes one string and returns an HttpResult carrying
 * a String, Presenter triggers it with the same argument, and View receives that string through
 * getHtml.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:请求h5富文本<br>
 */
public class HtmlContract {
    public interface View extends IView {
        void getHtml(String data);
    }

    public interface Model extends IModel {

        Observable<HttpResult<String>> getHtml(String s);

    }

    public interface Presenter {

        void getHtml(String s);

    }

}
