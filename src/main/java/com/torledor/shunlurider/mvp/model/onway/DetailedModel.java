/*
 * Loads a list of DetailedResult records by passing the caller's request-body map to the user
 * API's detailList endpoint. The Observable is returned unsubscribed.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.DetailedResult;
import com.torledor.shunlurider.mvp.contract.onway.DetailedContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DetailedModel implements DetailedContract.Model {

    @Override
    public Observable<HttpResult<List<DetailedResult>>> list(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).detailList(map);
    }
}
