/*
 * Serves WLoginContract's model over the getCode, checkCode and codeLogin endpoints, plus
 * getImInfo. Each method forwards the map of okhttp RequestBody form parts unchanged to one
 * IUserApi endpoint and returns its Observable unsubscribed.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.ImEntity;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.mvp.contract.onway.WLoginContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WLoginModel implements WLoginContract.Model {
    /**
     * Of the code calls, only this one yields a typed AUserResult; getCode and checkCode return a
     * raw HttpResult, so their payload reaches callers untyped.
     */
    @Override
    public Observable<HttpResult<AUserResult>> loginByCode(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).codeLogin(params);
    }

    @Override
    public Observable<HttpResult> getCode(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).getCode(params);
    }

    @Override
    public Observable<HttpResult> checkCode(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).checkCode(params);
    }

    @Override
    public Observable<HttpResult<ImEntity>> getIminfo(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).getImInfo(params);
    }
}
