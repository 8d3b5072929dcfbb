/*
 * Routes wash-car order listing and receiving for a demand search screen to the user API. list
 * calls washCarOrderList and doReceiving calls washCarOrderReceive, and each passes the caller's
 * request-body map through unchanged.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.ADemandSearchContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ADemandSearchModel implements ADemandSearchContract.Model {

    @Override
    public Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> map) {
        // A new service proxy is requested from Http on every call. The Observable is returned
        // without being subscribed, so the presenter must subscribe to get a result.
        return Http.get().apiService(IUserApi.class).washCarOrderList(map);
    }

    @Override
    public Observable<HttpResult> doReceiving(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).washCarOrderReceive(map);
    }
}
