/*
 * Lists system messages as MsgResult items. It passes the caller's request-body map to the user
 * API's systemInformation endpoint and returns that Observable for the presenter to subscribe to.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.MsgResult;
import com.torledor.shunlurider.mvp.contract.onway.MsgContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MsgModel implements MsgContract.Model {

    @Override
    public Observable<HttpResult<List<MsgResult>>> list(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).systemInformation(map);
    }

    @Override
    public Observable<HttpResult<MsgResult>> msgInfo(Map<String, RequestBody> map) {
        return null;
    }

}
