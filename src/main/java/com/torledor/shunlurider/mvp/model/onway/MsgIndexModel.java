/*
 * Implements the message index contract's model, whose single doAction method takes no arguments
 * and is typed to an HttpResult observable.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.mvp.contract.onway.MsgIndexContract;

import io.reactivex.Observable;

public class MsgIndexModel implements MsgIndexContract.Model {

    @Override
    public Observable<HttpResult> doAction() {
        return null;
    }
}
