/*
 * Reads and updates account information through the user API and fetches an AQiNiuResult through
 * getQiNiu. The two info calls forward the caller's request-body map, while getQiNiu sends no
 * parameters at all.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.mvp.contract.onway.AccountContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class AccountModel implements AccountContract.Model {

    @Override
    public Observable<HttpResult<AUserResult>> getUserInfo(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).getInformation(map);
    }

    @Override
    public Observable<HttpResult> updateUserInfo(Map<String, RequestBody> map) {
        // Typed as a raw HttpResult, unlike getUserInfo, so no AUserResult comes back from an
        // update.
        return Http.get().apiService(IUserApi.class).updateInformation(map);
    }

    @Override
    public Observable<HttpResult<AQiNiuResult>> getQiNiu() {
        // Same parameterless call as FeedBackModel.getQiNiu and OrderConfirmModel.getQiNiu.
        return Http.get().apiService(IUserApi.class).getQiNiu();
    }
}
