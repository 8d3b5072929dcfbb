/*
 * Binds BOrderManagerFragment, as the view, to BOrderManagerIndexModel under the
 * BOrderManagerIndexContract.Presenter contract.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.shunlurider.mvp.contract.onway.BOrderManagerIndexContract;
import com.torledor.shunlurider.mvp.model.onway.BOrderManagerIndexModel;
import com.torledor.shunlurider.mvp.view.fragment.BOrderManagerFragment;

import java.util.Map;

import okhttp3.RequestBody;

public class BOrserManagerIndexPresenter extends BasePresenter<BOrderManagerFragment, BOrderManagerIndexModel>
        implements BOrderManagerIndexContract.Presenter {

    @Override
    protected BOrderManagerIndexModel crateModel() {
        // Returns a new BOrderManagerIndexModel each time, matching the model type parameter given
        // to BasePresenter.
        return new BOrderManagerIndexModel();
    }

    @Override
    public void list(Map<String, RequestBody> map) {

    }
}
