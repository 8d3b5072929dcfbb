/*
 * Backs the apply contract's model interface with a single parameterless test method typed to an
 * HttpResult observable.
 */
package com.torledor.shunlurider.mvp.model.apply;

import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.mvp.contract.apply.ApplyContract;

import io.reactivex.Observable;

public class ApplyModel implements ApplyContract.Model {

    @Override
    public Observable<HttpResult> test() {
        return null;
    }
}
