/*
 * Declares the contract that loads an AUserResult and a list of EvaluateResult, each from a part
 * map. Presenter and Model share method names and parameters. On the View, the user result reaches
 * getUserInfo and the evaluation list reaches getEval.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.entity.onway.vo.EvaluateResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RiderIndexContract {
    public interface Model extends IModel {
        Observable<HttpResult<AUserResult>> getUserInfo(Map<String, RequestBody> map);

        Observable<HttpResult<List<EvaluateResult>>> list(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        /**
         * Takes the payload of Model.list even though its name differs from that method.
         */
        void getEval(List<EvaluateResult> list);

        void getUserInfo(AUserResult result);

    }

    public interface Presenter {
        void getUserInfo(Map<String, RequestBody> map);

        void list(Map<String, RequestBody> map);

    }
}
