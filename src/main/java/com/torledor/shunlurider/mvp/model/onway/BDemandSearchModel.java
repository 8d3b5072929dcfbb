/*
 * Acts as the road rescue counterpart of ADemandSearchModel. list and doReceiving call
 * roadRescueOrderList and roadRescueOrderReceive, the same endpoints ARModel's list and receive
 * use, and pass the caller's request-body map straight through.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.BDemandSearchContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BDemandSearchModel implements BDemandSearchContract.Model {
    @Override
    public Observable<HttpResult<List<RescueOrderResult>>> list(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).roadRescueOrderList(map);
    }

    @Override
    public Observable<HttpResult> doReceiving(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).roadRescueOrderReceive(map);
    }
}
