package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class SplashContract {
    public interface Model extends IModel {
        /**
         * getInfo and getUserInfo fetch the same AUserResult, one by a bare token String and one by
         * a multipart map, and both report through userSuccess.
         */
        Observable<HttpResult<AUserResult>> getInfo(String token);
        Observable<HttpResult<AUserResult>> getUserInfo(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        void userSuccess(AUserResult aUserResult);
    }

    public interface Presenter {
        void getInfo(String token);
        void getUserInfo(Map<String, RequestBody> map);
    }
}
