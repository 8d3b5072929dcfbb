/*
 * Shows a searchable, sortable and paged list of wash-car orders near the rider and lets the rider
 * accept one. The device location runs continuously and keeps latitude and longitude current.
 * getData sends those coordinates with the search text, sort column, direction and page to the
 * presenter. The presenter answers through list, listFailure, doReceiving or failure. Every new
 * query (search key, sort tap, pull-to-refresh, accepted order) resets to page 1 with isRefresh
 * true, so list replaces the rows. Load-more advances pageNumber with isRefresh false, so list
 * appends the rows instead.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.torledor.shunlurider.adapter.WListAdapter;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.ADemandSearchContract;
import com.torledor.shunlurider.mvp.presenter.onway.ADemandSearchPresenter;
import com.torledor.shunlurider.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the MVP view for its presenter and as the refresh and load-more listener of its own
 * SmartRefreshLayout.
 */
public class ADemandSearchActivity extends BaseMvpActivity<ADemandSearchPresenter> implements ADemandSearchContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.back)
    ImageView ivBack;

    @BindView(R.id.rv_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    @BindView(R.id.et_search)
    EditText editText;

    @BindView(R.id.tt1)
    TextView tv1;

    @BindView(R.id.tt2)
    TextView tv2;

    @BindView(R.id.tt3)
    TextView tv3;

    @BindView(R.id.iv1)
    ImageView iv1;

    @BindView(R.id.iv2)
    ImageView iv2;

    @BindView(R.id.iv3)
    ImageView iv3;

    @BindView(R.id.shijian)
    LinearLayout linearLayoutsj;

    @BindView(R.id.jiage)
    LinearLayout linearLayoutjg;

    @BindView(R.id.juli)
    LinearLayout linearLayoutjl;

    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    private double latitude;

    private double longitude;

    /**
     * Alias used inside the anonymous adapter and dialog listeners, where this would mean the
     * inner object rather than the activity.
     */
    private final ADemandSearchActivity self = this;

    /**
     * Search text, read from the search box only when a search is submitted, not on every
     * keystroke.
     */
    private String addressDetail;

    /**
     * Server-side sort column, set by the three sort headers; while empty, getData sends neither
     * order nor desc.
     */
    private String order;

    /**
     * One direction flag shared by all three sort headers, so a tap on a different column carries
     * on from the previous column's direction rather than starting fresh.
     */
    boolean isUp = false;

    /**
     * Sent as the desc parameter only when non-empty; a sort header sets "" for the other
     * direction so the key is left out.
     */
    private String desc="desc";

    WListAdapter adapter;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_mysearch;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The status and navigation bars are styled here, while isSetImmersionBar returns false.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // The adapter must exist before list can deliver rows into it.
        initRecyclerView();
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Starts continuous location updates, so the coordinates sent with requests stay 0.0 until
        // the first successful fix arrives.
        initLocation();
    }

    private void initRecyclerView() {
        adapter = new WListAdapter(self,new ArrayList<>(), R.layout.item_w_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new WListAdapter.MyListener() {
            @Override
            public void recive(AWashCarOrderResult result, int pos) {
                recevi(result);
            }

            @Override
            public void navigation(AWashCarOrderResult result, int pos) {

            }

            // Opens the order detail with the rider's current coordinates, the order id and
            // intentType 1.
            @Override
            public void itemClick(AWashCarOrderResult result, int pos) {
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude",latitude);
                bundle.putDouble("longitude",longitude);
                bundle.putInt("id",result.getId());
                bundle.putInt("intentType",1);
                startActivity(WOrderDetailActivity.class,bundle);
            }

            @Override
            public void setOut(AWashCarOrderResult result, int pos) {

            }

        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Builds one page request; order and desc are only added when a sort column has been chosen.
     * For example, after a first tap on the time header the map carries order=order_time and
     * desc=desc, and after a second tap it carries order=order_time with no desc key.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("authentication", UserSP.get().getToken());
        params.put("latitude",latitude);
        params.put("longitude",longitude);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("addressDetail", addressDetail);
        if(!TextUtils.isEmpty(order)){
            params.put("order",order);
            if(!TextUtils.isEmpty(desc)){
                params.put("desc", desc);
            }
        }
        // The loading indicator is dismissed by list, failure or listFailure.
        showLoading();
        mPresenter.list(RequestUtils.generateRequestBody(params));
    }


    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    /**
     * A page request failed: a failed later page is asked for again by the next load-more.
     */
    public void listFailure(String message) {
        failure(message);
        // Example: a load-more raises pageNumber from 2 to 3; if that page fails, it drops back to
        // 2, so the next load-more asks for page 3 again. A failed refresh stays on page 1.
        if (!isRefresh) {
            pageNumber--;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        super.initListener();
        // A search runs only when the action is unspecified or search and a key event comes with
        // it. It then reloads page 1 with the current box text. Returning false leaves the default
        // editor handling in place.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            //判断是否是搜索键
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event != null) {
                    addressDetail = editText.getText().toString();
                    pageNumber = 1;
                    isRefresh = true;
                    getData();
                }
                return false;
            }
            return false;
        });
        ivBack.setOnClickListener(v->{
            onBackPressed();
        });
        // Time header: highlights its own label, resets the other two to the neutral icon and text
        // colour, and flips the shared direction. If isUp was false, it becomes true with
        // desc="desc" and the down icon; otherwise it becomes false with desc="" and the up icon.
        // It then reloads page 1.
        linearLayoutsj.setOnClickListener(view -> {
            tv1.setTextColor(ContextCompat.getColor(self,R.color.read_dot_bg));
            // Overwritten just below by whichever branch runs.
            iv1.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.ic_paixu_d));
            order="order_time";
            if (isUp) {
                desc="";
                isUp = false;
                iv1.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.ic_paixu_t));
            }else {
                isUp = true;
                desc="desc";
                iv1.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.ic_paixu_d));
            }
            tv2.setTextColor(ContextCompat.getColor(self,R.color.text_3));
            iv2.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.paixua));
            tv3.setTextColor(ContextCompat.getColor(self,R.color.text_3));
            iv3.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.paixua));
            pageNumber = 1;
            isRefresh = true;
            getData();
        });
        // Price header, with the same toggle as the time header, ordering by real_amount.
        linearLayoutjg.setOnClickListener(view -> {
            tv2.setTextColor(ContextCompat.getColor(self,R.color.read_dot_bg));
            iv2.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.ic_paixu_d));
            order="real_amount";
            if (isUp) {
                iv2.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.ic_paixu_t));
                desc="";
                isUp = false;
            }else {
                iv2.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.ic_paixu_d));
                isUp = true;
                desc="desc";
            }
            tv1.setTextColor(ContextCompat.getColor(self,R.color.text_3));
            iv1.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.paixua));

            tv3.setTextColor(ContextCompat.getColor(self,R.color.text_3));
            iv3.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.paixua));
            pageNumber = 1;
            isRefresh = true;
            getData();
        });
        // Distance header, with the same toggle, ordering by distance; the distances depend on the
        // coordinates last sent with the request.
        linearLayoutjl.setOnClickListener(view -> {
            tv3.setTextColor(ContextCompat.getColor(self,R.color.read_dot_bg));
            iv3.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.ic_paixu_d));
            order="distance";
            if (isUp) {
                iv3.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.ic_paixu_t));
                desc="";
                isUp = false;
            }else {
                iv3.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.ic_paixu_d));
                isUp = true;
                desc="desc";
            }
            tv1.setTextColor(ContextCompat.getColor(self,R.color.text_3));
            iv1.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.paixua));

            tv2.setTextColor(ContextCompat.getColor(self,R.color.text_3));
            iv2.setImageDrawable(ContextCompat.getDrawable(self,R.drawable.paixua));
            pageNumber = 1;
            isRefresh = true;
            getData();
        });

    }

    /**
     * Starts this screen with the given id under the extra key "type".
     */
    public static void toThisActivity(Activity self,int id){
        Intent intent = new Intent(self, ADemandSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type",id);
        intent.putExtras(bundle);
        self.startActivity(intent);
    }

    /**
     * Both refresh animations are finished whatever mode is active. showContent runs first, so an
     * empty first page then switches to the empty view. A null list changes no rows. An empty
     * later page only shows a toast, while a non-empty one is appended after the existing items.
     */
    @Override
    public void list(List<AWashCarOrderResult> list) {
        dismissLoading();
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        msvStatusView.showContent();
        if (list!=null){
            if (isRefresh){
                if (list.size()==0){
                    msvStatusView.showEmpty();
                }else {
                    adapter.setData(list);
                }
            }else {
                if (list.size()==0){
                    toast("后面没有了！");
                }else {
                    adapter.addAllAt(adapter.getItemCount(),list);
                }
            }
        }
    }

    /**
     * After an order is accepted, the list is reloaded from page 1 so it reflects the change.
     */
    @Override
    public void doReceiving(String result) {
        toast(result);
        dismissLoading();
        pageNumber = 1;
        isRefresh = true;
        getData();
    }

    /**
     * pageNumber is raised before the request, and listFailure lowers it again if that page fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNumber++;
        getData();
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

    /**
     * Stops only the animation that matches the current mode, using isRefresh as set by the last
     * reload.
     */
    public void complete() {
        if (isRefresh){
            srlRefreshLayout.finishRefresh();
        }else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public ADemandSearchPresenter createPresenter() {
        return new ADemandSearchPresenter();
    }

    /**
     * The same option object is set here and again in startLocation before the client starts.
     */
    private void initLocation(){
        //初始化client
        locationClient = new AMapLocationClient(self);
        //设置定位参数
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位回调监听
        locationClient.setLocationListener(locationListener);
        startLocation();
    }
    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // Builds a continuous high-accuracy request that repeats every 5 seconds with reverse
        // geocoding. The updates keep arriving at locationListener until destroyLocation.
        // setLocationProtocol is a static setter, so it applies to the whole location library
        // rather than to this option object alone.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //关闭gps优先
        mOption.setGpsFirst(false);
        //设置网络请求超时时间为30秒
        mOption.setHttpTimeOut(30000);
        //设置定位间隔为5秒
        mOption.setInterval(5000);
        //返回逆地理地址信息
        mOption.setNeedAddress(true);
        //持续定位
        mOption.setOnceLocation(false);
        //不等待wifi刷新
        mOption.setOnceLocationLatest(false);
        //网络定位请求使用HTTP协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //不使用传感器
        mOption.setSensorEnable(false);
        //开启wifi扫描
        mOption.setWifiScan(true);
        //使用缓存定位
        mOption.setLocationCacheEnable(true);
        //逆地理信息使用默认语言
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }
    private void startLocation(){
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }
    // 停止定位
    private void stopLocation(){
        locationClient.stopLocation();
    }
    // 销毁定位
    private void destroyLocation(){
        // The null check and the reset to null make a second call do nothing.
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
    // 定位回调监听
    AMapLocationListener locationListener = location -> {
        // Only error code 0 updates the coordinates. On failure, or on a null location, the last
        // good coordinates (or 0.0) are kept and only a fixed line is logged; the built text is
        // not written out.
        if (null != location) {
            StringBuilder sb = new StringBuilder();
            //errCode等于0代表定位成功，其他的为定位失败
            if (location.getErrorCode() == 0) {
                sb.append("定位成功" + "\n");
                latitude=location.getLatitude();
                longitude=location.getLongitude();
            } else {
                //定位失败
                sb.append("定位失败" + "\n");
                sb.append("错误码:" + location.getErrorCode() + "\n");
                sb.append("错误信息:" + location.getErrorInfo() + "\n");
                sb.append("错误描述:" + location.getLocationDetail() + "\n");
                Log.d("========","定位失败!");
            }
        }else {
            Log.d("========","定位失败!");
        }
    };
    @Override
    public void onDestroy() {
        // Releases the location client so no further callbacks write into the destroyed activity.
        super.onDestroy();
        //销毁定位客户端
        destroyLocation();
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    /**
     * Asks for confirmation before accepting an order. Confirming sends the order id with the
     * current coordinates, and the outcome arrives in doReceiving or failure. Cancelling only
     * closes the dialog.
     */
    private void recevi(AWashCarOrderResult result) {
        PromptDialog dialog = new PromptDialog(self);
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
                Map<String, Object> params = new HashMap<>();
                params.put("authentication", UserSP.get().getToken());
                params.put("latitude",latitude);
                params.put("longitude",longitude);
                params.put("washCarOrderId",result.getId());
                showLoading();
                mPresenter.doReceiving(RequestUtils.generateRequestBody(params));
            }
        });
        dialog.show();

    }
}
