/*
 * Implements WSetContract's model: three methods take a map of okhttp RequestBody form parts and
 * one takes a token string, all declared to return Observable<HttpResult>.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.mvp.contract.onway.WSetContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class WSetModel implements WSetContract.Model {
    @Override
    public Observable<HttpResult> bindAlipay(Map<String, RequestBody> params) {
        return null;
    }

    @Override
    public Observable<HttpResult> bindWechat(Map<String, RequestBody> params) {
        return null;
    }

    @Override
    public Observable<HttpResult> closeBind(Map<String, RequestBody> params) {
        return null;
    }

    @Override
    public Observable<HttpResult> loginOut(String token) {
        return null;
    }
}
