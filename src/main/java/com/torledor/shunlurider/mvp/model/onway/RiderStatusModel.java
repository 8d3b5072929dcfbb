/*
 * Serves RiderStatusContract's model by forwarding each call to IUserApi through Http.get(). It
 * returns the resulting Observable without subscribing, so the caller picks the threads and starts
 * the request.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.ImEntity;
import com.torledor.shunlurider.mvp.contract.onway.RiderStatusContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class RiderStatusModel implements RiderStatusContract.Model {
    @Override
    public Observable<HttpResult> getStatus(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).riderStatus(params);
    }

    /**
     * Uses the same getImInfo endpoint as WLoginModel.getIminfo, so both models receive the same
     * ImEntity shape.
     */
    @Override
    public Observable<HttpResult<ImEntity>> getIminfo(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).getImInfo(params);
    }
}
