/*
 * Declares the contract for updating user info from a part map and for loading an AUserResult by a
 * plain id String. update pairs with updateSuccess, which takes a String message, and getUserInfo
 * pairs with getUserInfoSuc.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WUserInfoContract {
    public interface Model extends IModel {
        Observable<HttpResult> update(Map<String, RequestBody> map);

        /**
         * Unlike getUserInfo in WUserCentreContract, this one takes an id String rather than a
         * part map.
         */
        Observable<HttpResult<AUserResult>> getUserInfo(String id);
    }

    public interface View extends IView {
        void updateSuccess(String msg);

        void getUserInfoSuc(AUserResult result);
    }

    public interface Presenter {
        void update(Map<String, RequestBody> map);

        void getUserInfo(String id);
    }
}
