/*
 * Binds AOrderManagerFragment to AOrderManagerIndexModel, but its list method has an empty body,
 * so no request is ever made.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.shunlurider.mvp.contract.onway.AOrderManagerIndexContract;
import com.torledor.shunlurider.mvp.model.onway.AOrderManagerIndexModel;
import com.torledor.shunlurider.mvp.view.fragment.AOrderManagerFragment;

import java.util.Map;

import okhttp3.RequestBody;

public class AOrserManagerIndexPresenter extends BasePresenter<AOrderManagerFragment, AOrderManagerIndexModel> implements AOrderManagerIndexContract.Presenter {
    @Override
    protected AOrderManagerIndexModel crateModel() {
        return new AOrderManagerIndexModel();
    }

    /**
     * Empty body: the params are ignored, and the view receives no callback.
     */
    @Override
    public void list(Map<String, RequestBody> params) {

    }
}
