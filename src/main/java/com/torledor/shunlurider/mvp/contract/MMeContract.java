/*
 * Contract for the personal page: Model loads user data, user info and binding info as Observables
 * of HttpResult, and Presenter offers the same three loads with void returns. View has one success
 * callback per load plus a parameterless complete callback.
 */
package com.torledor.shunlurider.mvp.contract;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.BandingInfo;
import com.torledor.shunlurider.entity.onway.DataCenter;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class MMeContract {

    public interface Model extends IModel {

        /**
         * Parameters travel as a map of OkHttp RequestBody values keyed by name, the same shape
         * that getUserInfo takes.
         */
        Observable<HttpResult<DataCenter>> getUserData(Map<String, RequestBody> params);

        Observable<HttpResult<AUserResult>> getUserInfo(Map<String, RequestBody> params);
        /**
         *绑定信息
         */
        Observable<HttpResult<BandingInfo>> getBandingInfo(String token);
    }

    public interface View extends IView {

        void getDataSuc(DataCenter info);

        void userSuccess(AUserResult info);
        /**
         *绑定信息
         */
        void getBandingInfo(BandingInfo info);

        void complete();
    }

    public interface Presenter {

        void getUserData(Map<String, RequestBody> params);


        void getUserInfo(Map<String, RequestBody> params);
        /**
         *绑定信息
         */
        void getBandingInfo(String token);
    }

}
