/*
 * Gathers data for a rider index screen. getUserInfo calls getInformation, the same endpoint as
 * AccountModel.getUserInfo, and list reads EvaluateResult items from riderEvaluate. The two are
 * independent requests, each taking its own request-body map.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.entity.onway.vo.EvaluateResult;
import com.torledor.shunlurider.mvp.contract.onway.RiderIndexContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RiderIndexModel implements RiderIndexContract.Model {
    @Override
    public Observable<HttpResult<AUserResult>> getUserInfo(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).getInformation(map);
    }

    @Override
    public Observable<HttpResult<List<EvaluateResult>>> list(Map<String, RequestBody> map) {
        // Returns evaluations as a list of EvaluateResult. It shares no endpoint with the other
        // models shown.
        return Http.get().apiService(IUserApi.class).riderEvaluate(map);
    }
}
