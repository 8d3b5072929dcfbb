/*
 * Declares the Model, View and Presenter interfaces for two order-confirm calls and for fetching
 * an AQiNiuResult tied to a picked LocalMedia. Each confirm call sends a map of part names to
 * OkHttp RequestBody values and returns an HttpResult with no type argument. confirmSuccess, which
 * takes a String message, is the only confirm callback on the View.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class OrderConfirmContract {
    public interface Model extends IModel {
        Observable<HttpResult> worderConfirm(Map<String, RequestBody> map);

        Observable<HttpResult> rorderConfirm(Map<String, RequestBody> map);

        Observable<HttpResult<AQiNiuResult>> getQiNiu();

    }

    public interface View extends IView {
        void confirmSuccess(String msg);

        /**
         * Takes the same LocalMedia that Presenter.getQiNiu receives, because Model.getQiNiu has
         * no parameters and cannot carry the media itself.
         */
        void getQiNiu(AQiNiuResult result, final LocalMedia localMedia);

    }

    public interface Presenter {
        void worderConfirm(Map<String, RequestBody> map);

        void rorderConfirm(Map<String, RequestBody> map);

        void getQiNiu(final LocalMedia localMedia);
    }
}
