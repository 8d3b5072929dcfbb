/*
 * Implements the settings model by passing each call directly to the user API service from
 * Http.get().apiService(IUserApi.class), with no transformation. Three requests send a map of
 * multipart parts: Alipay user info, binding an Alipay account and app update info. The remaining
 * request sends a token to fetch Alipay info.
 */
package com.torledor.shunlurider.mvp.model;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.AlipayInfo;
import com.torledor.shunlurider.entity.AppEntity;
import com.torledor.shunlurider.mvp.contract.ASettingContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class ASettingModel implements ASettingContract.Model {

    @Override
    public Observable<HttpResult<AlipayInfo>> getInfo(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).getAliUserInfo(map);
    }

    @Override
    public Observable<HttpResult<String>> bindingAliAccount(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).bindAliPay(map);
    }

    /**
     * Takes a bare token string rather than a part map, unlike the other three requests.
     */
    @Override
    public Observable<HttpResult<String>> getAlipayInfo(String token) {
        return Http.get().apiService(IUserApi.class).getAliPayInfo(token);
    }

    @Override
    public Observable<HttpResult<AppEntity>> appInfo(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).appUpdate(map);
    }
}
