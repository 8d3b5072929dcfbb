/*
 * Lets a rider search rescue orders by address text, showing the paged results in a list with
 * pull-to-refresh and load-more. A continuous location client keeps latitude and longitude updated
 * in the background, and every list request and order-detail launch sends the latest coordinates.
 * A submitted search or a refresh goes back to page 1 with isRefresh true, so list() replaces the
 * rows. Load-more moves to the next page with isRefresh false, so list() appends, and failure()
 * steps the page back. Tapping a row opens ROrderDetailActivity, and a row's take-order action
 * opens a confirmation dialog.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.go.common.dialog.PromptDialog;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.RListAdapter;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.BOrderSearchContract;
import com.torledor.shunlurider.mvp.presenter.onway.BOrderSearchPresenter;
import com.torledor.shunlurider.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BOrderSearchActivity extends BaseMvpActivity<BOrderSearchPresenter> implements BOrderSearchContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.rv_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    ImageView  ivBack;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.paixu)
    LinearLayout linearLayout;
    /**
     * Address text from the search box, sent as addressDetail; it stays null until the first
     * search submits text.
     */
    private String addressDetail;
    /**
     * Set only by locationListener on a successful fix; both stay 0.0 until the first fix arrives,
     * and that is what getData and the detail screen receive until then.
     */
    private double latitude;
    private double longitude;
    RListAdapter adapter;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Used inside anonymous classes, where this would refer to the inner object instead of the
     * activity.
     */
    private BOrderSearchActivity self = this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // The adapter is created before the refresh listeners are attached, because every refresh
        // ends in list(), which writes into it.
        initRecyclerView();
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        // Location starts at view setup, not at search time, so coordinates can arrive before the
        // user submits the first query.
        initLocation();
        linearLayout.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        adapter=new RListAdapter(self, new ArrayList<>(), R.layout.item_rorder_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        recyclerView.setAdapter(adapter);
        // Row clicks pass the current coordinates and the order id to the detail screen, with
        // intentType fixed at 1 for launches from here.
        adapter.setListener(new RListAdapter.MyListener() {
            @Override
            public void itemClick(RescueOrderResult result, int position) {
                Bundle bundle=new Bundle();
                bundle.putDouble("latitude",latitude);
                bundle.putDouble("longitude",longitude);
                bundle.putInt("id",result.getId());
                bundle.putInt("intentType",1);
                startActivity(ROrderDetailActivity.class,bundle);
            }

            @Override
            public void recive(RescueOrderResult result, int position) {
                recevi(result);
            }

            @Override
            public void navigation(RescueOrderResult result, int position) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();

    }
    /**
     * Builds the paged search request from the token, current coordinates, page and address text.
     * Callers must set pageNumber and isRefresh first, because list() and failure() read isRefresh
     * to choose between replace and append.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        map.put("addressDetail", addressDetail);
        // The loading indicator is dismissed in list() or failure(), whichever the presenter calls
        // back.
        showLoading();
        mPresenter.list(RequestUtils.generateRequestBody(map));
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
        // A failed next page is asked for again by the next load-more.
        if (!isRefresh) {
            pageNumber -= 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initListener() {
        super.initListener();
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The query runs only when the action comes with a key event; with a null event
                // nothing is fetched. When it runs, paging restarts at page 1 so list() replaces
                // the rows.
                if (event != null) {
                    addressDetail =editText.getText().toString();
                    pageNumber = 1;
                    isRefresh = true;
                    getData();
                }
                // Returning false in both branches leaves the action to the editor's default
                // handling.
                return false;
            }
            return false;
        });
        ivBack.setOnClickListener((v)->{
            onBackPressed();
        });

    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    public static void toThisActivity(Activity activity, int orderType) {
        Intent intent = new Intent(activity, BOrderSearchActivity.class);
        // 创建Bundle对象，用于存储要传递的数据
        Bundle bundle = new Bundle();
// 将orderType作为类型值存入Bundle对象中
        bundle.putInt("type", orderType);
// 将Bundle对象设置为Intent的附加信息
        intent.putExtras(bundle);
// 启动目标Activity
        activity.startActivity(intent);
    }

    @Override
    public void list(List<RescueOrderResult> data) {
        dismissLoading();
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        msvStatusView.showContent();
        if (data != null) {
            if (isRefresh) {
                if (data.size() == 0) {
                    msvStatusView.showEmpty();
                } else {
                    adapter.setData(data);
                }
            } else {
                if (data.size() == 0) {
                    toast("后面没有了！");
                } else {
                    adapter.addAllAt(adapter.getItemCount(), data);

                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNumber += 1;

        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        getData();

    }

    /**
     * 结束刷新
     */

    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_mysearch;
    }
    /**
     * Called for each fix of the repeating client (every 5000 ms per getDefaultOption). Only fixes
     * with error code 0 overwrite latitude and longitude, so a failed or null fix keeps the
     * previous coordinates.
     */
    AMapLocationListener locationListener = location -> {
        if (null != location) {

            StringBuilder sb = new StringBuilder();
            //errCode等于0代表定位成功，其他的为定位失败
            if (location.getErrorCode() == 0) {
                sb.append("定位成功" + "\n");
                latitude = location.getLatitude();
                longitude = location.getLongitude();


            } else {
                sb.append("定位失败" + "\n");
                sb.append("错误码:" + location.getErrorCode() + "\n");
                sb.append("错误信息:" + location.getErrorInfo() + "\n");
                sb.append("错误描述:" + location.getLocationDetail() + "\n");
                Log.d("========", "定位失败!");
            }

        } else {
            Log.d("========", "定位失败!");

        }
    };

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(self);
        // The option is applied here and applied again in startLocation before the client starts.
        // locationClient and locationOption stay non-null until destroyLocation clears them.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        //开始定位
        startLocation();
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        // High-accuracy mode with repeating updates every 5000 ms, a 30000 ms network timeout and
        // reverse-geocoded address lookup.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(5000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This protocol setter is static, so it applies to every AMapLocationClientOption, not
        // only mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * 开始定位
     *
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     *
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     *
     */
    private void destroyLocation() {
        // Both fields are cleared after the client is destroyed, so a repeated call finds null and
        // does nothing.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public BOrderSearchPresenter createPresenter() {
        return new BOrderSearchPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    /**
     * Confirmation dialog for taking an order, opened from a row's take-order action; the left
     * button only dismisses it.
     */
    private void recevi(RescueOrderResult result) {
        final PromptDialog dialog = new PromptDialog(self);
        dialog.setTitle("确定接单吗?");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                dialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("authentication", UserSP.get().getToken());
                map.put("latitude",latitude);
                map.put("longitude",longitude);
                map.put("roadRescueOrderId", result.getId());
                showLoading();
            }
        });
        dialog.show();
    }
}
