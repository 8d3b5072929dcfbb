/*
 * Contract for the message centre list: Model fetches one page of UserMsgResponse items as an
 * Observable of HttpResult, Presenter triggers that fetch with the same paging arguments, and View
 * receives the unwrapped list.
 */
package com.torledor.shunlurider.mvp.contract;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.response.UserMsgResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 消息中心契约类
 */
public class HMsgCenterContract {

    public interface Model extends IModel {

        /**
         * 获取消息列表
         *
         * @param current 当前页数
         * @param pageNum 分页数量
         */
        Observable<HttpResult<List<UserMsgResponse>>> getMsg(int current, int pageNum);

    }

    public interface View extends IView {

        /**
         * 获取消息列表
         */
        void getMsgSuccess(List<UserMsgResponse> responseResult);

    }

    public interface Presenter {

        /**
         * 获取消息列表
         *
         * @param current 当前页数
         * @param pageNum 分页数量
         */
        void getMsg(int current, int pageNum);

    }

}
