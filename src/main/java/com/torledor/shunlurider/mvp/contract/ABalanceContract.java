/*
 * Declares only the balance screen's Model. Its single call returns an Observable of an HttpResult
 * wrapping UserInfoResult; no View or Presenter is declared here.
 */
package com.torledor.shunlurider.mvp.contract;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.user.UserInfoResult;

import io.reactivex.Observable;

/**
 * The balance screen's contract.
 */
public class ABalanceContract {

    public interface Model extends IModel {
        Observable<HttpResult<UserInfoResult>> getUserMyInfo();
    }
}
