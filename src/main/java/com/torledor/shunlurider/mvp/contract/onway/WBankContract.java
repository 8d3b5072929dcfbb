/*
 * Declares the contract for listing ABankResult entries and for the addBanck and closeBanck calls,
 * all from part maps. The Presenter method names match the Model's, but the View side uses list,
 * addSuc and closeSuc. The two actions carry only a String message back.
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

public class WBankContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<ABankResult>>> bankList(Map<String, RequestBody> map);

        Observable<HttpResult> addBanck(Map<String, RequestBody> map);

        Observable<HttpResult> closeBanck(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        /**
         * Receives the payload of Model.bankList.
         */
        void list(List<ABankResult> list);

        void addSuc(String msg);

        void closeSuc(String msg);

    }

    public interface Presenter {
        void bankList(Map<String, RequestBody> map);

        void addBanck(Map<String, RequestBody> map);

        void closeBanck(Map<String, RequestBody> map);

    }
}
