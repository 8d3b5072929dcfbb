/*
 * Serves the rider's own road rescue order list. list and detail use the my-prefixed endpoints
 * myrRoadRescueOrderList and myRoadRescueOrderDetails, while departing and confirming share
 * departure and washCarUponConfirmed with ARModel. Each method forwards the caller's request-body
 * map and keeps no state.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.ROrderListContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ROrderListModel implements ROrderListContract.Model {
    @Override
    public Observable<HttpResult<List<RescueOrderResult>>> list(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).myrRoadRescueOrderList(map);
    }

    /**
     * setOut uses departure, matching ARModel.setOut and AOrderSearchModel.setOut.
     */
    @Override
    public Observable<HttpResult> setOut(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).departure(map);
    }

    @Override
    public Observable<HttpResult> washCarUponConfirmed(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).washCarUponConfirmed(map);
    }

    @Override
    public Observable<HttpResult<RescueOrderResult>> detail(Map<String, RequestBody> map) {
        // This detail matches ARModel.orderDetail, not ARModel.detail, which reads
        // roadRescueOrderDetails instead.
        return Http.get().apiService(IUserApi.class).myRoadRescueOrderDetails(map);
    }
}
