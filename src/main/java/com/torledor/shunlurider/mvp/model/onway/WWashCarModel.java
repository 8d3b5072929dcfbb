/*
 * Serves WWashCarContract's model: it lists orders via washCarOrderList, reads details, receives
 * an order, marks departure and confirms the wash. Each method passes the form parts to one
 * IUserApi endpoint and returns the Observable unsubscribed.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WWashCarContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WWashCarModel implements WWashCarContract.Model {
    @Override
    public Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).washCarOrderList(params);
    }

    /**
     * detail and orderDetail return the same AWashCarOrderResult type from two endpoints,
     * washCarOrderDetails here and myWashCarOrderDetails below, so choosing one changes which
     * endpoint answers.
     */
    @Override
    public Observable<HttpResult<AWashCarOrderResult>> detail(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).washCarOrderDetails(params);
    }

    @Override
    public Observable<HttpResult> receive(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).washCarOrderReceive(params);
    }

    @Override
    public Observable<HttpResult> setOut(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).departure(params);
    }

    /**
     * Goes to washCarUponConfirmed, a different endpoint from the washCarOrderUponConfirmed that
     * WWashConfirmModel.confirmed calls.
     */
    @Override
    public Observable<HttpResult> washCarUponConfirmed(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).washCarUponConfirmed(params);
    }

    @Override
    public Observable<HttpResult<AWashCarOrderResult>> orderDetail(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).myWashCarOrderDetails(params);
    }
}
