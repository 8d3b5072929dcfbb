/*
 * Builds a five-tab order screen whose pages are child list fragments, each made with one status
 * code from 3 to 7. initView hides the city chooser, and initData fills two parallel lists of
 * titles and fragments, wraps them in a pager adapter and links the tab strip to the pager.
 * Tapping the search row opens the search activity. The presenter's list callback and fetchData do
 * nothing, so every page loads its own orders.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.torledor.go.common.adapter.ViewPagerAdapter;
import com.torledor.go.common.mvp.view.frg.BaseMvpFragment;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.AOrderManagerIndexContract;
import com.torledor.shunlurider.mvp.presenter.onway.AOrserManagerIndexPresenter;
import com.torledor.shunlurider.mvp.view.activity.onway.AOrderSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class AOrderManagerFragment extends BaseMvpFragment<AOrserManagerIndexPresenter> implements AOrderManagerIndexContract.View {


    @BindView(R.id.ctl_tab_layout)
    SlidingTabLayout ctlTabLayout;
    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_search_layout)
    LinearLayout linearLayout;
    @BindView(R.id.choicecity)
    LinearLayout llChoice;
    /**
     * Built once in initData from mFragmentArrays and titles, and owned by the child fragment
     * manager, so the pages live inside this fragment.
     */
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Parallel to titles: the fragment at index i is shown under the title at index i. initData
     * only appends, so each list holds five entries only if it runs once per instance.
     */
    private List<Fragment> mFragmentArrays = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Tab selected once the pager is attached; nothing shown changes it, so the first tab opens.
     */
    private int position = 0;

    /**
     * Required by the contract but left empty, because the child list fragments show the orders.
     */
    @Override
    public void list(List<AWashCarOrderResult> list) {

    }

    /**
     * Arguments are an empty bundle; this screen needs no parameters.
     */
    public static AOrderManagerFragment newInstance() {
        Bundle args = new Bundle();
        AOrderManagerFragment fragment = new AOrderManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The shared layout has a city chooser that this screen does not use.
        llChoice.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        titles.add("待上门");
        titles.add("待洗车");
        titles.add("待评价");
        titles.add("已评价");
        titles.add("已关闭");
        // Codes 3 to 7 follow the title order above, so tab 0 lists status 3 and tab 4 lists
        // status 7.
        mFragmentArrays.add(WOrderListFragment.newInstance(3));
        mFragmentArrays.add(WOrderListFragment.newInstance(4));
        mFragmentArrays.add(WOrderListFragment.newInstance(5));
        mFragmentArrays.add(WOrderListFragment.newInstance(6));
        mFragmentArrays.add(WOrderListFragment.newInstance(7));
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragmentArrays, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set on
        // the pager first.
        ctlTabLayout.setViewPager(viewPager);
        ctlTabLayout.setCurrentTab(position);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping the search row opens the search screen; the tabs are left as they are.
        linearLayout.setOnClickListener(view -> {
            startActivity(AOrderSearchActivity.class);
        });
    }

    /**
     * Clears any loading indicator before the error text appears as a toast.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    protected AOrserManagerIndexPresenter createPresenter() {
        return new AOrserManagerIndexPresenter();
    }

    /**
     * Left empty; each child page does its own loading.
     */
    @Override
    public void fetchData() {
    }

    @Override
    public int getLayoutResId() {
        // Same layout as the other order manager, which also has tab, pager, search and
        // city-chooser views.
        return R.layout.fragment_bhome;
    }

}
