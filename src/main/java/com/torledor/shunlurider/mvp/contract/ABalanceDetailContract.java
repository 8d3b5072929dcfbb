/*
 * Declares an empty Model that only extends IModel; the detail screen adds no calls of its own
 * here.
 */
package com.torledor.shunlurider.mvp.contract;

import com.torledor.go.common.mvp.model.IModel;

/**
 * The balance detail screen's contract.
 */
public class ABalanceDetailContract {

    public interface Model extends IModel {
    }
}
