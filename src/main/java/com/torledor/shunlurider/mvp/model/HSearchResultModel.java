package com.torledor.shunlurider.mvp.model;

import com.torledor.shunlurider.mvp.contract.HSearchResultContract;

/**
 * This class compiles only while HSearchResultContract.Model declares no abstract methods.
 */
public class HSearchResultModel implements HSearchResultContract.Model {
}
