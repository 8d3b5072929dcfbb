/*
 * Shows two tabbed pages of the same fragment type, told apart by an int argument of 1 or 2, under
 * a titled toolbar. initView sets the system bar colours and the title. initData builds the
 * fragments and tab labels in matching order, gives both to one ViewPagerAdapter on the ViewPager,
 * and links the SlidingTabLayout to that pager. initListener makes the toolbar's left button close
 * the screen.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.torledor.go.common.adapter.ViewPagerAdapter;
import com.torledor.go.common.mvp.view.act.BaseActivity;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.view.fragment.DetailedFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDetailedActivity extends BaseActivity {

    @BindView(R.id.tl_toolbar)
    Toolbar toolbar;

    @BindView(R.id.ctl_tab_layout)
    SlidingTabLayout ctlTabLayout;
    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;


    private List<Fragment> mFragmentArrays = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Tab selected when the strip is first linked; it is never changed, so the first tab opens.
     */
    private int position = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // White status and navigation bars with dark status icons; fitsSystemWindows keeps content
        // from sitting under the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("明细");
    }

    @Override
    public void initData() {
        super.initData();
        titles.add("收入");
        titles.add("支出");
        mFragmentArrays.add(DetailedFragment.newInstance(null,1));
        mFragmentArrays.add(DetailedFragment.newInstance(null,2));

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentArrays, titles);

        viewPager.setAdapter(viewPagerAdapter);

        // Linked after setAdapter so the strip can read the pager's pages.
        ctlTabLayout.setViewPager(viewPager);
        ctlTabLayout.setCurrentTab(position);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(v -> finish());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mydetailed;
    }

    @Override
    public boolean isSetImmersionBar() {
        // Returns false; the bar setup is done by the ImmersionBar call in initView instead.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
