/*
 * Serves WOrderListContract's model: it lists orders through myWashCarOrderList, marks departure,
 * confirms the wash and reads one order's details. Each method forwards the form parts to one
 * IUserApi endpoint.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WOrderListContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WOrderListModel implements WOrderListContract.Model {
    @Override
    public Observable<HttpResult<List<AWashCarOrderResult>>> list(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).myWashCarOrderList(params);
    }

    /**
     * setOut goes to the departure endpoint, the same one WWashCarModel.setOut uses.
     */
    @Override
    public Observable<HttpResult> setOut(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).departure(params);
    }

    @Override
    public Observable<HttpResult> washCarUponConfirmed(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).washCarUponConfirmed(params);
    }

    /**
     * Reads from myWashCarOrderDetails, not the washCarOrderDetails endpoint that
     * WWashCarModel.detail and WCommentModel.detail use; WWashCarModel.orderDetail is the matching
     * call there.
     */
    @Override
    public Observable<HttpResult<AWashCarOrderResult>> detail(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).myWashCarOrderDetails(params);
    }
}
