/*
 * Chat tab screen whose only bound view is a toolbar; it sets the toolbar title with a count of
 * zero. Presenter errors just dismiss the loading indicator, and doAction and fetchData do
 * nothing.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.torledor.go.common.mvp.view.frg.BaseMvpFragment;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.contract.onway.ChatContract;
import com.torledor.shunlurider.mvp.presenter.onway.ChatPresenter;

public class ChatFragment extends BaseMvpFragment<ChatPresenter> implements ChatContract.View {


    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;

    public static ChatFragment newInstance() {
        Bundle args = new Bundle();
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    /**
     * Unlike the order screens, no toast is shown; only the loading indicator is dismissed.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
    }

    /**
     * Contract callback with no behaviour here.
     */
    @Override
    public void doAction(String action) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initData is called directly, so its work is done before the title is set.
        initData();
        // The count is the fixed string "0" dropped into the format, so the title always shows
        // zero.
        tlToolbar.setTitle(String.format("聊天(%s)","0"));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void fetchData() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chat;
    }
}
