package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.StoreResult;
import com.torledor.shunlurider.mvp.contract.onway.BindingStoreContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BindingStoreModel implements BindingStoreContract.Model {
    /**
     * Takes the token as a plain String, not a RequestBody map, and passes it to shopUnbind as
     * given.
     */
    @Override
    public Observable<HttpResult> removeBinding(String token) {
        return Http.get().apiService(IUserApi.class).shopUnbind(token);
    }

    /**
     * viewShop also takes the bare token and returns one StoreResult.
     */
    @Override
    public Observable<HttpResult<StoreResult>> getStoreInfo(String token) {
        return Http.get().apiService(IUserApi.class).viewShop(token);
    }

    @Override
    public Observable<HttpResult<List<StoreResult>>> getList(Map<String, RequestBody> map) {
        return null;
    }

}
