/*
 * Contract for the chat screen with one parameterless doAction call: Model returns an untyped
 * HttpResult Observable, Presenter triggers it, and View receives a String through doAction.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:聊天<br>
 */
public class ChatContract {
    public interface View extends IView {
        void doAction(String data);

    }

    public interface Model extends IModel {

        Observable<HttpResult> doAction();

    }

    public interface Presenter {

        void doAction();

    }

}
