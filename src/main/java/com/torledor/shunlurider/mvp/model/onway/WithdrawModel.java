/*
 * Serves WithdrawContract's model: bankList reads ABankResult entries from riderCardList and
 * subMit sends the form parts to riderWithdrawal. Each returns its Observable for the caller to
 * subscribe.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.mvp.contract.onway.WithdrawContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WithdrawModel implements WithdrawContract.Model {
    @Override
    public Observable<HttpResult<List<ABankResult>>> bankList(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).riderCardList(params);
    }

    /**
     * Returns a raw HttpResult with no type argument, so the caller gets no typed payload from the
     * withdrawal call.
     */
    @Override
    public Observable<HttpResult> subMit(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).riderWithdrawal(params);
    }
}
