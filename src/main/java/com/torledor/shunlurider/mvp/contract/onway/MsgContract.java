/*
 * Contract for my messages: Model fetches a list of MsgResult and a single MsgResult, each from a
 * map of RequestBody parts and as an Observable of HttpResult, and Presenter mirrors both with
 * void returns.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.MsgResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:我的消息<br>
 */
public class MsgContract {
    public interface View extends IView {
        void list(List<MsgResult> data);

        /**
         * msgInfo delivers one MsgResult, the same type as the list elements.
         */
        void msgInfo(MsgResult data);


    }

    public interface Model extends IModel {

        Observable<HttpResult<List<MsgResult>>> list(Map<String, RequestBody> stringRequestBodyMap);

        Observable<HttpResult<MsgResult>> msgInfo(Map<String, RequestBody> stringRequestBodyMap);


    }

    public interface Presenter {

        void list(Map<String, RequestBody> stringRequestBodyMap);

        void msgInfo(Map<String, RequestBody> stringRequestBodyMap);

    }

}
