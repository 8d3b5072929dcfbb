/*
 * Declares the balance detail model as an empty implementation of its contract's Model.
 */
package com.torledor.shunlurider.mvp.model;

import com.torledor.shunlurider.mvp.contract.ABalanceDetailContract;

public class ABalanceDetailModel implements ABalanceDetailContract.Model {
}
