/*
 * Sends order confirmations through two separate endpoints and fetches AQiNiuResult data through
 * the parameterless getQiNiu. Each confirm method forwards the caller's request-body map
 * unchanged.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.mvp.contract.onway.OrderConfirmContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class OrderConfirmModel implements OrderConfirmContract.Model {
    @Override
    public Observable<HttpResult> worderConfirm(Map<String, RequestBody> map) {
        // Goes to washCarOrderUponConfirmed. The endpoint rorderConfirm uses below,
        // washCarUponConfirmed, differs only by the word Order, so keep the two apart when
        // editing.
        return Http.get().apiService(IUserApi.class).washCarOrderUponConfirmed(map);
    }

    @Override
    public Observable<HttpResult> rorderConfirm(Map<String, RequestBody> map) {
        // Same endpoint that ARModel, CommentModel and ROrderListModel call from their
        // washCarUponConfirmed methods.
        return Http.get().apiService(IUserApi.class).washCarUponConfirmed(map);
    }

    @Override
    public Observable<HttpResult<AQiNiuResult>> getQiNiu() {
        return Http.get().apiService(IUserApi.class).getQiNiu();
    }

}
