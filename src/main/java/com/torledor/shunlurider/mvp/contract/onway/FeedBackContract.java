/*
 * Contract for feedback: Model fetches an AQiNiuResult with no arguments and submits feedback from
 * a map of RequestBody parts, both as Observables of HttpResult. Presenter's getQiNiu takes a
 * LocalMedia, and View's getQiNiu is declared with both the result and a LocalMedia, so each reply
 * can be matched to its media item.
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

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:意见反馈<br>
 */
public class FeedBackContract {
    public interface View extends IView {
        void getQiNiu(AQiNiuResult data, LocalMedia localMedia);

        void feedBack(String data);
    }

    public interface Model extends IModel {
        Observable<HttpResult<AQiNiuResult>> getQiNiu();

        Observable<HttpResult> feedBack(Map<String, RequestBody> stringRequestBodyMap);


    }

    public interface Presenter {

        void getQiNiu(LocalMedia localMedia);

        void feedBack(Map<String, RequestBody> stringRequestBodyMap);
    }

}
