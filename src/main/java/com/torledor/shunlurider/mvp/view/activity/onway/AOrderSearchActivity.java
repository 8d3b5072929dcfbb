/*
 * Lets a rider search orders by address text and page through the results in a pull-to-refresh
 * list, with the rider's position attached to each request. An AMap client runs continuous
 * location and keeps latitude and longitude current. A search, pull-down, load-more or successful
 * departure sets the paging fields pageNumber and isRefresh and then calls getData, which sends
 * the request through the presenter. The presenter answers through list, listFailure, failure or
 * setOut, and isRefresh decides whether the answer replaces the list or is appended to it.
 * onDestroy must release the location client that initLocation created.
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
import com.torledor.shunlurider.adapter.WOrderListAdapter;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.AOrderSearchContract;
import com.torledor.shunlurider.mvp.presenter.onway.AOrderSearchPresenter;
import com.torledor.shunlurider.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AOrderSearchActivity extends BaseMvpActivity<AOrderSearchPresenter> implements AOrderSearchContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.paixu)
    LinearLayout linearLayout;
    @BindView(R.id.rv_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.et_search)
    EditText editText;
    /**
     * Latitude and longitude stay at 0.0 until the first successful fix, so a request sent before
     * then carries zeros.
     */
    private double latitude;
    private double longitude;
    /**
     * Stays null until the first search action, so a pull-down before any search sends a null
     * addressDetail.
     */
    private String addressDetail;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明mLocationOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * Used where a Context or Activity is needed inside anonymous listeners, where plain this
     * would mean the listener.
     */
    private final AOrderSearchActivity self = this;
    //声明定位回调监听器
    AMapLocationListener locationListener = location -> {
        if (null != location) {
            StringBuilder sb = new StringBuilder();
            //errCode等于0代表定位成功，其他的为定位失败
            if (location.getErrorCode() == 0) {
                sb.append("定位成功" + "\n");
                // Only a fix with error code 0 updates the coordinates; a failed fix keeps the
                // last good values.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                //定位失败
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
     * Starts empty and is filled only by list(), which either replaces or appends rows.
     */
    WOrderListAdapter adapter;
    /**
     * Sets up the list before the refresh listeners that load into it, then starts location so
     * coordinates are gathering before the first search.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        initRecyclerView();
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        initLocation();
        ivBack.setOnClickListener(view -> onBackPressed());
        // Hides the paixu bar, which this search screen does not use.
        linearLayout.setVisibility(View.GONE);
    }
    /**
     * Wires row actions to this screen: a row click opens the detail page and the setOut button
     * asks for confirmation, while the other callbacks do nothing here.
     */
    private void initRecyclerView() {
        adapter = new WOrderListAdapter( self, new ArrayList<>(), R.layout.item_worder_list);
        recyclerView.setLayoutManager(new LinearLayoutManager( self ));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new WOrderListAdapter.MyListener() {
            @Override
            public void itemClick(AWashCarOrderResult result, int position) {
                //点击进入详情
                Bundle bundle = new Bundle();
                // The detail page gets the coordinates as they are at click time, together with
                // the order id and an intentType of 2.
                bundle.putDouble("latitude",latitude);
                bundle.putDouble("longitude",longitude);
                bundle.putInt("id",result.getId());
                bundle.putInt("intentType",2);
                startActivity(WOrderDetailActivity.class,bundle);
            }
            @Override
            public void setOut(AWashCarOrderResult result, int position) {
                //出发
                ridersetOut(result);
            }
            @Override
            public void washCarUponConfirmed(AWashCarOrderResult result, int position) {

            }
            @Override
            public void call(AWashCarOrderResult result, int position) {
                //拨打电话
            }
            @Override
            public void lookComment(AWashCarOrderResult result, int position) {
                //查看评论
            }
            @Override
            public void chat(AWashCarOrderResult result, int position) {
            }
            @Override
            public void daohang(AWashCarOrderResult result, int position) {
            }
        });
    }
    @Override
    public void initData() {
        super.initData();
    }
    /**
     * Sends the current search text, coordinates and page as one request body; the answer arrives
     * later through list or listFailure.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("authentication", UserSP.get().getToken());
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("addressDetail", addressDetail);
        // Only page 1 shows the full-screen loading state, because a later page is appended below
        // rows already shown.
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }
            mPresenter.list(RequestUtils.generateRequestBody(params));
    }
    @Override
    public AOrderSearchPresenter createPresenter() {
        return new AOrderSearchPresenter();
    }
    /**
     * Hides the loading dialog and shows the error text; listFailure builds its list-specific
     * cleanup on top of this.
     */
    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }
    /**
     * A page request failed: a failed first page leaves the full-screen loading state, a failed
     * later page is asked for again by the next load-more.
     */
    public void listFailure(String error) {
        failure(error);
        if (isRefresh) {
            msvStatusView.showContent();
        } else {
            // For example, onLoadMore raised pageNumber from 2 to 3; dropping it back to 2 means
            // the next load-more asks for 3 again.
            pageNumber--;
        }
    }
    /**
     * The location client keeps running until destroyLocation releases it here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void initListener() {
        super.initListener();
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // The search runs only when the action is IME_NULL or search and a KeyEvent comes with
            // it; a new search always starts again at page 1.
            if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
                addressDetail = editText.getText().toString();
                pageNumber = 1;
                getData();
            }
            // Returning false does not consume the action, so the text field still handles it in
            // its default way.
            return false;
        });
    }
    /**
     * Opens this screen from another activity, putting the given type into the extras under
     * "type".
     */
    public static void toThisActivity( Activity activity, int type){
        Intent intent = new Intent(activity, AOrderSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_mysearch;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    /**
     * Ends whichever animation is running, then fills the list: a first page replaces all rows or
     * shows the empty state, and a later page is appended.
     */
    @Override
    public void list(List<AWashCarOrderResult> result) {
        dismissLoading();
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        }else {
            srlRefreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            //下拉刷新
            if (result == null || result.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(result);
            }
        } else {
            //加载更多
            msvStatusView.showContent();
            // Inserting at getItemCount() adds the new page after the last existing row, e.g. 10
            // rows shown plus 10 more gives 20.
            adapter.addAllAt(adapter.getItemCount(), result);
        }
    }
    /**
     * After the server accepts a departure, its message is shown and the list is reloaded from
     * page 1.
     */
    @Override
    public void setOut(String result) {
        dismissLoading();
        toast(result);
        isRefresh = true;
        pageNumber = 1;
        getData();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is raised before the request; listFailure lowers it again if that page fails.
        pageNumber ++;
        getData();
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        getData();
    }
    /**
     * Finishes the pull-down or the load-more animation, choosing by isRefresh.
     */
    public void complete(){
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        }else {
            srlRefreshLayout.finishLoadMore();
        }
    }
    /**
     * The same option object is given to the client here and again in startLocation.
     */
    private void initLocation() {
        //初始化定位
        locationClient = new AMapLocationClient( self );
        //获取默认定位参数
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        startLocation();
    }
    /**
     * Asks for continuous high-accuracy fixes every 5000 ms with a 30000 ms network timeout, so
     * the listener keeps firing while the screen lives.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(false);
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔。默认为5秒
        mOption.setInterval(5000);
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(false);
        //可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        //可选，设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位，默认为true
        mOption.setLocationCacheEnable(true);
        //可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }
    /**
     * Sets the options again before starting, so any change made to locationOption takes effect on
     * each start.
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }
    /**
     * Nulling both fields after onDestroy means a second call finds a null client and does
     * nothing.
     */
    private void destroyLocation() {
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
    /**
     * Shows a cancel/confirm dialog; only the confirm side sends the departure request.
     */
    private void ridersetOut(AWashCarOrderResult washCarOrderResult) {
        PromptDialog dialog = new PromptDialog(self);
        dialog.setTitle("确定出发吗?");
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
                Map<String, Object> params = new HashMap<>();
                params.put("authentication", UserSP.get().getToken());
                // Sends the order id with a type of 1 and the saved token.
                params.put("orderId", washCarOrderResult.getId());
                params.put("type", 1);
                // The loading dialog stays up until setOut or failure dismisses it.
                showLoading();
                mPresenter.setOut(RequestUtils.generateRequestBody(params));
            }
        });
        dialog.show();
    }
}
