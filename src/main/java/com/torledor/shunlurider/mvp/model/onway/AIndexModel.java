/*
 * Routes wash-car order calls for an index screen to the user API. list and doReceiving use the
 * same two endpoints as ADemandSearchModel, each passing the caller's request-body map through as
 * given.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.AIndexContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AIndexModel implements AIndexContract.Model {
    @Override
    public Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> map) {
    // Nothing is cached between calls, so every list call builds its request from the map it is
    // handed at that moment.
    return Http.get().apiService(IUserApi.class).washCarOrderList(map);
    }

    @Override
    public Observable<HttpResult> doReceiving(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).washCarOrderReceive(map);
    }

    @Override
    public Observable<HttpResult<List<AWashCarOrderResult>>> searchList(Map<String, RequestBody> map) {
        return null;
    }
}
