/*
 * Serves WUserCentreContract's model: getUserInfo forwards form parts to the getInformation
 * endpoint and returns its AUserResult Observable for the caller to subscribe.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.ADataResult;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.mvp.contract.onway.WUserCentreContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WUserCentreModel implements WUserCentreContract.Model {

    /**
     * Uses the same getInformation endpoint and result type as SplashModel.getUserInfo, so a
     * change to that endpoint affects both models.
     */
    @Override
    public Observable<HttpResult<AUserResult>> getUserInfo(Map<String,RequestBody> params) {
        return Http.get().apiService(IUserApi.class).getInformation(params);
    }

    @Override
    public Observable<HttpResult<ADataResult>> getData(Map<String, RequestBody> params) {
        return null;
    }
}
