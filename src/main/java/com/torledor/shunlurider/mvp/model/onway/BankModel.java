/*
 * Handles bank cards through the user API. It covers listing, adding and deleting a card, plus an
 * identifyBanks lookup that returns a BankResponse. Each method forwards the caller's request-body
 * map to exactly one endpoint and keeps no state.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.entity.onway.vo.BankResponse;
import com.torledor.shunlurider.mvp.contract.onway.BankContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BankModel implements BankContract.Model {
    @Override
    public Observable<HttpResult<List<ABankResult>>> list(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).riderCardList(map);
    }

    @Override
    public Observable<HttpResult> relieve(Map<String, RequestBody> map) {
        // relieve is routed to riderCardDelete. Like add, it returns a raw HttpResult with no
        // typed payload.
        return Http.get().apiService(IUserApi.class).riderCardDelete(map);
    }

    @Override
    public Observable<HttpResult> add(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).riderCardAdd(map);
    }

    @Override
    public Observable<HttpResult<BankResponse>> identifyBanks(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).identifyBanks(map);
    }
}
