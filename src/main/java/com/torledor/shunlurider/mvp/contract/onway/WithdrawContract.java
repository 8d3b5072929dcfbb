/*
 * Defines the MVP roles for a withdrawal screen with two requests, each sent as a map of multipart
 * RequestBody parts. One loads the account list as ABankResult items and the other submits the
 * form. The view receives the unwrapped list for the first and a String for the second.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WithdrawContract {

    public interface Model extends IModel {
        //账号列表
        Observable<HttpResult<List<ABankResult>>> bankList(Map<String, RequestBody> map);
        //提交信息
        Observable<HttpResult> subMit(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        //账号列表
        void bankList(List<ABankResult> bank);
        //提交信息
        void subMitSuc(String bean);
    }

    public interface Presenter {
        //账号列表
        void bankList(Map<String, RequestBody> map);
        //提交信息
        void subMit(Map<String, RequestBody> map);
    }
}
