/*
 * Declares the three roles of the withdrawal screen: Model issues the network calls as RxJava
 * Observables wrapped in HttpResult, Presenter exposes the same operations with void returns, and
 * View receives the unwrapped outcomes. Each Presenter method mirrors a Model method with
 * identical parameters, so the declared way back to the screen is the matching View callback.
 */
package com.torledor.shunlurider.mvp.contract;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.bank.BankResponse;
import com.torledor.shunlurider.entity.user.UserInfoResult;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

/**
 * 提现契约类
 */
public class AWithdrawContract {

    public interface Model extends IModel {

        /**
         * 提现
         */
        Observable<HttpResult> withdraw(Integer id, BigDecimal number, String pas, long balance);

        /**
         * 查询绑定的银行卡
         */
        Observable<HttpResult<List<BankResponse>>> getBanks();

        /**
         * 查询个人信息
         */
        Observable<HttpResult<UserInfoResult>> getUserMyInfo();

    }

    public interface View extends IView {

        /**
         * 提现
         */
        void withdrawSuccess();

        /**
         * 查询绑定的银行卡
         */
        void getBanksSuccess(List<BankResponse> list);

        /**
         * 查询个人信息
         */
        void getUserMyInfoSuccess(UserInfoResult responseResult);

    }

    public interface Presenter {

        /**
         * 提现
         */
        void withdraw(Integer id, BigDecimal number, String pas, long balance);

        /**
         * 查询绑定的银行卡
         */
        void getBanks();

        /**
         * 查询个人信息
         */
        void getUserMyInfo();

    }

}
