/*
 * Builds a message screen with two fixed tabs, chat backed by ConversationFragment and notices
 * backed by MsgListFragment. Both tabs are set up in initView without waiting for the presenter.
 * The presenter's callbacks do little: failure only dismisses loading and doAction does nothing.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tim.demo.conversation.ConversationFragment;
import com.torledor.go.common.adapter.ViewPagerAdapter;
import com.torledor.go.common.mvp.view.frg.BaseMvpFragment;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.contract.onway.MsgIndexContract;
import com.torledor.shunlurider.mvp.presenter.onway.MsgIndexPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MCarFragment extends BaseMvpFragment<MsgIndexPresenter> implements MsgIndexContract.View {

    @BindView(R.id.ctl_tab_layout)
    SlidingTabLayout ctlTabLayout;

    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;

    private ViewPagerAdapter viewPagerAdapter;

    private List<String> titles = new ArrayList<>();

    private List<Fragment> mFragmentArrays = new ArrayList<>();

    private int position = 0;

    public static MCarFragment newInstance() {
        MCarFragment fragment = new MCarFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fetchData() {

    }

    /**
     * Only hides the loading indicator; the failure message is not shown to the user.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mcar;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initData();
        // Clearing both lists first means a rerun of initView, such as after the view is
        // recreated, builds exactly two tabs instead of adding to the old ones.
        titles.clear();
        mFragmentArrays.clear();
        // Titles and fragments are added in the same order, so index 0 is chat and index 1 is
        // notices.
        titles.add("聊天");
        titles.add("通知");
        mFragmentArrays.add(new ConversationFragment());
        mFragmentArrays.add(MsgListFragment.newInstance(null));
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragmentArrays, titles);
        viewPager.setAdapter(viewPagerAdapter);
        ctlTabLayout.setViewPager(viewPager);
        // position is 0, so the screen opens on the chat tab.
        ctlTabLayout.setCurrentTab(position);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected MsgIndexPresenter createPresenter() {
        return new MsgIndexPresenter();
    }

    @Override
    public void doAction(String msg) {

    }
}
