/*
 * Implements the balance contract's model, whose single request is meant to fetch the current
 * user's info as a wrapped UserInfoResult.
 */
package com.torledor.shunlurider.mvp.model;

import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.user.UserInfoResult;
import com.torledor.shunlurider.mvp.contract.ABalanceContract;

import io.reactivex.Observable;

public class ABalanceModel implements ABalanceContract.Model {

    @Override
    public Observable<HttpResult<UserInfoResult>> getUserMyInfo() {
        return null;
    }
}
