/*
 * Contract for bank cards: Model runs list, add, relieve and identifyBanks requests, each from a
 * map of RequestBody parts and each returning an Observable of HttpResult. Presenter mirrors all
 * four with void returns, and View has one callback per operation.
 */
package com.torledor.shunlurider.mvp.contract.onway;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.entity.onway.vo.BankResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * package:com.torledor.shunlurider.mvp.contract.onway<br>
 * describe:银行卡<br>
 */
public class BankContract {
    public interface View extends IView {
        void list(List<ABankResult> data);

        void add(String data);

        void relieve(String data);

        void identifyBanks(BankResponse data);
    }

    public interface Model extends IModel {

        Observable<HttpResult<List<ABankResult>>> list(Map<String, RequestBody> stringRequestBodyMap);

        /**
         * add and relieve return untyped HttpResult, whereas their View callbacks take a String.
         */
        Observable<HttpResult> add(Map<String, RequestBody> stringRequestBodyMap);

        Observable<HttpResult> relieve(Map<String, RequestBody> stringRequestBodyMap);

        /**
         * identifyBanks is typed to the BankResponse from the onway vo package, not the
         * entity.bank class of the same name used by the withdrawal contract.
         */
        Observable<HttpResult<BankResponse>> identifyBanks(Map<String, RequestBody> stringRequestBodyMap);


    }

    public interface Presenter {

        void list(Map<String, RequestBody> stringRequestBodyMap);

        void add(Map<String, RequestBody> stringRequestBodyMap);

        void relieve(Map<String, RequestBody> stringRequestBodyMap);

        void identifyBanks(Map<String, RequestBody> stringRequestBodyMap);

    }

}
