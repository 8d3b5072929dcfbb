/*
 * Contract for the account screen: Model fetches user info, fetches an AQiNiuResult with no
 * arguments, and updates user info, all as Observables of HttpResult. Presenter mirrors these,
 * except that its getQiNiu takes a LocalMedia, and the View's getQiNiu is declared with both the
 * AQiNiuResult and a LocalMedia, so each reply can be paired with the media item it was requested
 * for.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:A端账户<br>
 */
public class AccountContract {
    public interface View extends IView {
        void userSuccess(AUserResult data);

        void getQiNiu(AQiNiuResult data, LocalMedia localMedia);

        void updateUser(String data);
    }

    public interface Model extends IModel {

        Observable<HttpResult<AUserResult>> getUserInfo(Map<String, RequestBody> stringRequestBodyMap);

        Observable<HttpResult<AQiNiuResult>> getQiNiu();

        /**
         * updateUserInfo returns an untyped HttpResult, while its View callback updateUser takes a
         * String.
         */
        Observable<HttpResult> updateUserInfo(Map<String, RequestBody> stringRequestBodyMap);

    }

    public interface Presenter {

        void getUserInfo(Map<String, RequestBody> stringRequestBodyMap);

        void getQiNiu(LocalMedia localMedia);

        void updateUserInfo(Map<String, RequestBody> stringRequestBodyMap);

    }

}
