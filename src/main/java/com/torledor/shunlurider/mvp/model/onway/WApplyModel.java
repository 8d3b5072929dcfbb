/*
 * Serves WApplyContract's model. It sends form parts to addRider, fetches an AQiNiuResult and
 * reads back an ApplyInfo. Each is one IUserApi call, and its Observable is returned for the
 * caller to subscribe.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.ApplyInfo;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.mvp.contract.onway.WApplyContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WApplyModel implements WApplyContract.Model {
    @Override
    public Observable<HttpResult> apply(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).addRider(params);
    }

    /**
     * Takes no arguments, so the request carries only what the IUserApi getQiNiu declaration and
     * the Http setup supply.
     */
    @Override
    public Observable<HttpResult<AQiNiuResult>> getQiNiu() {
        return Http.get().apiService(IUserApi.class).getQiNiu();
    }

    /**
     * The token is passed as-is to getResponse.
     */
    @Override
    public Observable<HttpResult<ApplyInfo>> getApply(String token) {
        return Http.get().apiService(IUserApi.class).getResponse(token);
    }
}
