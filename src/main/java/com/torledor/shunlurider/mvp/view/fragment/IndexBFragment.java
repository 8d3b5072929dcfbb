/*
 * Builds a tabbed home screen whose tabs come from a type list fetched by the presenter. initView
 * shows a loading indicator and asks the presenter for the types with the stored user token, and
 * the presenter answers through typeList or failure, each of which dismisses the indicator.
 * typeList puts an "all" entry with id 0 in front, builds one RHomeFragment per entry, and
 * connects the adapter, pager and tab strip. The search bar opens BDemandSearchActivity. The city
 * bar opens ChooseCityActivity with request code 1, and onActivityResult reads the chosen
 * CityModel back under CURR_CITY_KEY and shows its city name in tvCity.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.poisearch.searchmodule.ISearchModule;
import com.amap.poisearch.searchmodule.SearchModuleDelegate;
import com.amap.poisearch.util.CityModel;
import com.flyco.tablayout.SlidingTabLayout;
import com.torledor.go.common.adapter.ViewPagerAdapter;
import com.torledor.go.common.mvp.view.frg.BaseMvpFragment;
import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.entity.onway.vo.RTypeResult;
import com.torledor.shunlurider.mvp.contract.onway.BIndexContract;
import com.torledor.shunlurider.mvp.presenter.onway.BIndexPresenter;
import com.torledor.shunlurider.mvp.view.activity.onway.BDemandSearchActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.ChooseCityActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 物流首页
 */
public class IndexBFragment extends BaseMvpFragment<BIndexPresenter> implements BIndexContract.View {

    @BindView(R.id.ctl_tab_layout)
    SlidingTabLayout ctlTabLayout;

    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;

    @BindView(R.id.ll_search_layout)
    LinearLayout linearLayout;

    @BindView(R.id.choicecity)
    LinearLayout llChoice;

    @BindView(R.id.content_view)
    LinearLayout contentView;

    /**
     * Page fragments, one per tab, kept in the same order as titles so the adapter pairs them by
     * index.
     */
    private List<Fragment> mFragmentArrays = new ArrayList<>();

    /**
     * Types from the latest typeList call, without the "all" entry that is added for display.
     */
    private List<RTypeResult> mTabTitles = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Tab selected once the tabs are built; 0 is the "all" tab because typeList puts it first.
     */
    private int position = 0;

    /**
     * 设置地点收藏类型
     */
    private int mFavType = 0;

    public static final String CURR_LOC_KEY = "curr_loc_key";
    /**
     * The same key carries the current city name as a string to ChooseCityActivity and brings the
     * chosen CityModel back in the result.
     */
    public static final String CURR_CITY_KEY = "curr_city_key";

    /**
     * Source of the current city name passed to the city picker; the city bar click handler checks
     * it for null first.
     */
    private SearchModuleDelegate mSearchModuelDeletage;

    @BindView(R.id.city)
    TextView tvCity;

    public static IndexBFragment newInstance() {
        IndexBFragment fragment = new IndexBFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bhome;
    }

    /**
     * The loading indicator is shown before the request, because typeList and failure are the
     * calls that dismiss it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showLoading();
        mPresenter.typeList(UserSP.get().getToken());
    }

    @Override
    protected BIndexPresenter createPresenter() {
        return new BIndexPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        super.initListener();
        linearLayout.setOnClickListener(v -> {
            startActivity(BDemandSearchActivity.class);
        });

        // Request code 1 must match the check in onActivityResult, or the chosen city is never
        // shown.
        llChoice.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(Objects.requireNonNull(getContext()), ChooseCityActivity.class);
            // the search delegate is not always set up; only pass the current city when it is
            if (mSearchModuelDeletage != null) {
                intent.putExtra(CURR_CITY_KEY, mSearchModuelDeletage.getCurrCity().getCity());
            }
            startActivityForResult(intent, 1);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 地图寻找界面相关事件回调
     */
    private ISearchModule
            .IDelegate
            .IParentDelegate mSearchModuleParentDelegate =
            new ISearchModule
                    .IDelegate
                    .IParentDelegate() {

                @Override
                public void onCancel() {

                }

                @Override
                public void onSelPoiItem(PoiItem resultItem) {

                }

                @Override
                public void onSetFavHomePoi() {

                }

                @Override
                public void onSetFavCompPoi() {
                }

                @Override
                public void onChooseFavHomePoi(PoiItem mObj) {
                }

                @Override
                public void onChooseFavCompPoi(PoiItem mObj) {
                }

                // Opens the same picker with request code 1, so its result goes through the same
                // branch of onActivityResult as the city bar click.
                @Override
                public void onChangeCityName() {
                    Intent intent = new Intent();
                    intent.setClass(Objects.requireNonNull(getContext()), ChooseCityActivity.class);
                    intent.putExtra(CURR_CITY_KEY, mSearchModuelDeletage.getCurrCity().getCity());
                    startActivityForResult(intent, 1);
                }
            };

    /**
     * 接收返回的城市选择
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 updates the label; a cancelled picker or any other
        // request leaves the city text as it was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            CityModel currCity = data.getParcelableExtra(CURR_CITY_KEY);
            tvCity.setText(currCity.getCity());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    /**
     * For example, data [{3,"A"},{5,"B"}] gives three tabs, "全部", "A" and "B", backed by
     * RHomeFragments for ids 0, 3 and 5.
     */
    @Override
    public void typeList(List<RTypeResult> data) {
        dismissLoading();
        mTabTitles.clear();
        mTabTitles = data;
        List<RTypeResult> allData = new ArrayList<>();
        // Id 0 stands for all types and sits at index 0, which is the tab that position selects.
        allData.add(new RTypeResult(0, "全部"));
        allData.addAll(data);
        for (RTypeResult result : allData) {
            titles.add(result.getName());
            mFragmentArrays.add(RHomeFragment.newInstance(result.getId()));
        }
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // host activity.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragmentArrays, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // The tab strip reads its titles from the pager's adapter, so the adapter has to be set
        // before this call.
        ctlTabLayout.setViewPager(viewPager);
        ctlTabLayout.setCurrentTab(position);
    }

    @Override
    public void list(List<AWashCarOrderResult> data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
