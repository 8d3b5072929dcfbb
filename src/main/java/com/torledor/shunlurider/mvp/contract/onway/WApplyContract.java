/*
 * Declares the contract for submitting an application, reading back an ApplyInfo for a token, and
 * fetching an AQiNiuResult for a picked LocalMedia. A successful apply reaches applySuccess as a
 * String, and the ApplyInfo reaches getApply. The media given to Presenter.getQiNiu is also a
 * parameter of View.getQiNiu, because Model.getQiNiu takes none.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.ApplyInfo;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WApplyContract {
    public interface Model extends IModel {
        /**
         * The HttpResult has no type argument, so only a message goes on to applySuccess.
         */
        Observable<HttpResult> apply(Map<String, RequestBody> map);
        /**
         * getApply takes a bare token String, unlike apply, which sends a multipart map.
         */
        Observable<HttpResult<ApplyInfo>> getApply(String token);

        Observable<HttpResult<AQiNiuResult>> getQiNiu();

    }

    public interface View extends IView {
        void applySuccess(String msg);
        void getApply(ApplyInfo applyInfo);
        void getQiNiu(AQiNiuResult result, final LocalMedia localMedia);

    }

    public interface Presenter {
        void apply(Map<String, RequestBody> map);
        void getApply(String token);
        void getQiNiu(final LocalMedia localMedia);
    }
}
