/*
 * Drives the phone binding flow through the user API: two code requests, a phone lookup and the
 * binding itself. Method names differ from the endpoints they call, so check the mapping here
 * before changing one; for example, binding goes to modifyPhone and phoneCode goes to getMyCode.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.mvp.contract.onway.BindingContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class BingdingModel implements BindingContract.Model {

    @Override
    public Observable<HttpResult> getCode(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).getCode(map);
    }

    @Override
    public Observable<HttpResult> binding(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).modifyPhone(map);
    }

    @Override
    public Observable<HttpResult> getPhone(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).findPhone(map);
    }

    @Override
    public Observable<HttpResult> phoneCode(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).getMyCode(map);
    }

}
