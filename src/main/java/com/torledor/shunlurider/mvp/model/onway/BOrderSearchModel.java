/*
 * Lists the rider's own road rescue orders for a search screen through myrRoadRescueOrderList, the
 * same endpoint ROrderListModel.list uses. The caller's request-body map is handed over unchanged.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.BOrderSearchContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BOrderSearchModel implements BOrderSearchContract.Model {

    @Override
    public Observable<HttpResult<List<RescueOrderResult>>> list(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).myrRoadRescueOrderList(map);
    }

}
