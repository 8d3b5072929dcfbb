/*
 * Binds ChatFragment, as the view, to ChatModel under the ChatContract.Presenter contract.
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.shunlurider.mvp.contract.onway.ChatContract;
import com.torledor.shunlurider.mvp.model.onway.ChatModel;
import com.torledor.shunlurider.mvp.view.fragment.ChatFragment;

public class ChatPresenter extends BasePresenter<ChatFragment, ChatModel> implements ChatContract.Presenter {

    @Override
    protected ChatModel crateModel() {
        // A new ChatModel is created on each call.
        return new ChatModel();
    }

    @Override
    public void doAction() {

    }
}
