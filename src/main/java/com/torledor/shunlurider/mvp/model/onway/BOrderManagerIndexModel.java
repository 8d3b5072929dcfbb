/*
 * Implements the order manager index contract's model for road rescue orders, declaring a list
 * method that takes a map of request bodies.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.BOrderManagerIndexContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BOrderManagerIndexModel implements BOrderManagerIndexContract.Model {
    @Override
    public Observable<HttpResult<List<RescueOrderResult>>> list(Map<String, RequestBody> map) {
        return null;
    }
}
