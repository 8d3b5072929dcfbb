/*
 * Connects the road rescue screens to the user API. It covers listing and reading orders,
 * receiving an order, departing, and confirming. Every method is a one-line pass-through of the
 * caller's request-body map to one endpoint, and the class holds no state.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WRContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ARModel implements WRContract.Model {

    @Override
    public Observable<HttpResult<List<RescueOrderResult>>> list(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).roadRescueOrderList(map);
    }

    @Override
    public Observable<HttpResult<RescueOrderResult>> detail(Map<String, RequestBody> map) {
        // Reads roadRescueOrderDetails, whereas orderDetail below reads myRoadRescueOrderDetails.
        // Both return a single RescueOrderResult, so the endpoint is the only difference between
        // the two methods.
        return Http.get().apiService(IUserApi.class).roadRescueOrderDetails(map);
    }

    @Override
    public Observable<HttpResult> receive(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).roadRescueOrderReceive(map);
    }

    @Override
    public Observable<HttpResult> setOut(Map<String, RequestBody> map) {
        // Shares the departure endpoint with AOrderSearchModel, CommentModel and ROrderListModel.
        return Http.get().apiService(IUserApi.class).departure(map);
    }

    @Override
    public Observable<HttpResult> washCarUponConfirmed(Map<String, RequestBody> map) {
        // Same endpoint as OrderConfirmModel.rorderConfirm, CommentModel.washCarUponConfirmed and
        // ROrderListModel.washCarUponConfirmed, so a change to it affects all of them.
        return Http.get().apiService(IUserApi.class).washCarUponConfirmed(map);
    }

    @Override
    public Observable<HttpResult<RescueOrderResult>> orderDetail(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).myRoadRescueOrderDetails(map);
    }
}
