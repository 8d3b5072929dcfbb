/*
 * Fetches an article by id through IUserApi.articleInfo and returns the body as a plain String
 * Observable, not wrapped in HttpResult like the other models.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.mvp.contract.onway.WebContract;

import io.reactivex.Observable;

public class WebModel implements WebContract.Model {

    @Override
    public Observable<String> info(String id) {
        return Http.get().apiService(IUserApi.class).articleInfo(id);
    }
}
