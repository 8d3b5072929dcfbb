/*
 * Serves a search over the rider's own wash-car orders and reports departure for one of them. Both
 * methods hand the caller's request-body map to a single user API call.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.AOrderSearchContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AOrderSearchModel implements AOrderSearchContract.Model {
    @Override
    public Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> map) {
        // Reads myWashCarOrderList, not the general washCarOrderList used by AIndexModel and
        // ADemandSearchModel.
        return Http.get().apiService(IUserApi.class).myWashCarOrderList(map);
    }

    /**
     * Maps to departure, like ARModel.setOut.
     */
    @Override
    public Observable<HttpResult> setOut(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).departure(map);
    }
}
