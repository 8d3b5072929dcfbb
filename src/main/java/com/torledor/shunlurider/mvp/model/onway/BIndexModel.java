/*
 * Feeds an index screen two independent things from the user API. One is the list of road rescue
 * types, requested with a token alone. The other is the wash-car order list, requested with a
 * request-body map. No state is kept between calls.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.entity.onway.vo.RTypeResult;
import com.torledor.shunlurider.mvp.contract.onway.BIndexContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BIndexModel implements BIndexContract.Model {
    /**
     * typeList takes the token as a plain String, not a RequestBody map. It is passed straight to
     * roadRescueList.
     */
    @Override
    public Observable<HttpResult<List<RTypeResult>>> typeList(String token) {
        return Http.get().apiService(IUserApi.class).roadRescueList(token);
    }

    @Override
    public Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> map) {
        // Same endpoint as AIndexModel.list and ADemandSearchModel.list. The rescue types and this
        // order list are separate Observables that the presenter subscribes to individually.
        return Http.get().apiService(IUserApi.class).washCarOrderList(map);
    }

    @Override
    public Observable<HttpResult<List<AWashCarOrderResult>>> searchList(Map<String, RequestBody> map) {
        return null;
    }
}
