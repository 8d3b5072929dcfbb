/*
 * Lists shops by passing the form parts straight to IUserApi.allShop. It returns the Observable of
 * AShopResult entries unsubscribed, leaving threading and error handling to the caller.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AShopResult;
import com.torledor.shunlurider.mvp.contract.onway.WShopContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WShopModel implements WShopContract.Model {
    @Override
    public Observable<HttpResult<List<AShopResult>>> list(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).allShop(params);
    }
}
