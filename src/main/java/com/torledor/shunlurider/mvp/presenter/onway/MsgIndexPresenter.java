/*
 * Declares the presenter that ties MCarFragment, as the view, to MsgIndexModel under the
 * MsgIndexContract.Presenter contract, through the BasePresenter type parameters.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.shunlurider.mvp.contract.onway.MsgIndexContract;
import com.torledor.shunlurider.mvp.model.onway.MsgIndexModel;
import com.torledor.shunlurider.mvp.view.fragment.MCarFragment;

public class MsgIndexPresenter extends BasePresenter<MCarFragment, MsgIndexModel>
        implements MsgIndexContract.Presenter {
    @Override
    protected MsgIndexModel crateModel() {
        return null;
    }

    @Override
    public void doAction() {

    }
}
