/*
 * Implements the profile model by delegating each call to the user API service obtained from
 * Http.get(). The user's information and the records center data are requested with a map of
 * multipart parts, and the binding info with a token. Each Observable is returned unchanged, and
 * no schedulers are applied here, so subscription and threading are left to the caller.
 */
package com.torledor.shunlurider.mvp.model;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.BandingInfo;
import com.torledor.shunlurider.entity.onway.DataCenter;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.mvp.contract.MMeContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class MMeModel implements MMeContract.Model {

    @Override
    public Observable<HttpResult<AUserResult>> getUserInfo(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).getInformation(map);
    }

    @Override
    public Observable<HttpResult<DataCenter>> getUserData(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).recordsCenter(map);
    }

    @Override
    public Observable<HttpResult<BandingInfo>> getBandingInfo(String token) {
        return Http.get().apiService(IUserApi.class).getuserSetUp(token);
    }
}
