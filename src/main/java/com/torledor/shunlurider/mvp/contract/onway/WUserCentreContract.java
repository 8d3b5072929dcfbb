/*
 * Declares the contract that loads an ADataResult and an AUserResult, each from a part map.
 * getData reaches the View as getDataSuc and getUserInfo reaches it as getUserInfoSuc. The user
 * call has the same signature as in RiderIndexContract.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.ADataResult;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WUserCentreContract {
    public interface Model extends IModel {
        Observable<HttpResult<ADataResult>> getData(Map<String, RequestBody> map);

        Observable<HttpResult<AUserResult>> getUserInfo(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        void getDataSuc(ADataResult result);

        void getUserInfoSuc(AUserResult result);
    }

    public interface Presenter {
        void getData(Map<String, RequestBody> map);

        void getUserInfo(Map<String, RequestBody> map);
    }
}
