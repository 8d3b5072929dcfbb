/*
 * Defines the MVP roles for looking up the logistics progress of one order by its numeric id. The
 * model returns a wrapped LogisticsProgressResult, and the view gets it unwrapped on success. The
 * view also has a separate complete callback to signal that the request has ended.
 */
package com.torledor.shunlurider.mvp.contract.order;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.order.LogisticsProgressResult;

import io.reactivex.Observable;

public class LookLogisticsInfoContract {

    public interface Model extends IModel {
        //查看物流信息
        Observable<HttpResult<LogisticsProgressResult>> logistics(long orderId);
    }

    public interface View extends IView {
        //查看物流信息
        void getLogisticsSuccess(LogisticsProgressResult logistics);
        //请求结束
        void complete();
    }

    public interface Presenter {
        //查看物流信息
        void logistics(long orderId);
    }
}
