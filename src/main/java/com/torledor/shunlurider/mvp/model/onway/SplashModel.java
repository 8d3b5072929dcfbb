/*
 * Serves SplashContract's model with two IUserApi lookups that both yield an AUserResult. Each
 * returns the service Observable without subscribing.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.mvp.contract.onway.SplashContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class SplashModel implements SplashContract.Model {
    @Override
    public Observable<HttpResult<AUserResult>> getUserInfo(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).getInformation(params);
    }

    /**
     * Unlike getUserInfo, which sends form parts, this passes only the token string to getInfo.
     */
    @Override
    public Observable<HttpResult<AUserResult>> getInfo(String token) {
        return Http.get().apiService(IUserApi.class).getInfo(token);
    }
}
