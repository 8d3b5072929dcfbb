/*
 * Sends user feedback through userFeedBack and fetches an AQiNiuResult through getQiNiu, the same
 * parameterless call that AccountModel and OrderConfirmModel make. feedBack forwards the caller's
 * request-body map unchanged.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.mvp.contract.onway.FeedBackContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class FeedBackModel implements FeedBackContract.Model {

    @Override
    public Observable<HttpResult> feedBack(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).userFeedBack(map);
    }

    @Override
    public Observable<HttpResult<AQiNiuResult>> getQiNiu() {
        return Http.get().apiService(IUserApi.class).getQiNiu();
    }
}
