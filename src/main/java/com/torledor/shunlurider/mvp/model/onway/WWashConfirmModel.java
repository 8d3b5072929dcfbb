/*
 * Serves WWashConfirmedContract's model with one call that passes the form parts to
 * washCarOrderUponConfirmed and returns a raw HttpResult Observable.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.mvp.contract.onway.WWashConfirmedContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WWashConfirmModel implements WWashConfirmedContract.Model {

    @Override
    public Observable<HttpResult> confirmed(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).washCarOrderUponConfirmed(params);
    }
}
