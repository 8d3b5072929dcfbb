/*
 * Shows a paged list of orders near the current location, with pull-to-refresh, load-more, three
 * sort columns, a confirm dialog that takes an order, and a sheet that opens navigation in a
 * chosen map app. Every list request goes through getData, which builds a request map from
 * latitude, longitude, pageNumber, pageSize, the sort pair and roadRescueId, and calls the
 * presenter on the UI thread. pageNumber and isRefresh are the shared state between calls: page 1
 * replaces the adapter rows, later pages append, and the list and listFailure callbacks read
 * isRefresh to know which spinner to stop. onResume, the retry views and a successful take all
 * restart the location wait in initData.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.poisearch.util.CityModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.go.common.dialog.BottomSheetListDialog;
import com.torledor.go.common.mvp.view.frg.BaseMvpFragment;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.go.common.widget.PriceUpDownView;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.WListAdapter;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.AIndexContract;
import com.torledor.shunlurider.mvp.presenter.onway.AIndexPresenter;
import com.torledor.shunlurider.mvp.view.activity.onway.ADemandSearchActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WOrderDetailActivity;
import com.torledor.shunlurider.util.MapUtil;
import com.torledor.shunlurider.util.RequestUtils;
import com.torledor.shunlurider.widget.TakeOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class IndexAFragment extends BaseMvpFragment<AIndexPresenter> implements AIndexContract.View, OnRefreshListener, OnLoadMoreListener , PriceUpDownView.Callback {

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvProductRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.p1)
    PriceUpDownView upDownView1;
    @BindView(R.id.p2)
    PriceUpDownView upDownView2;
    @BindView(R.id.p3)
    PriceUpDownView upDownView3;
    @BindView(R.id.ll_search_layout)
    LinearLayout linearLayout;
    @BindView(R.id.choicecity)
    LinearLayout llChoice;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.city)
    TextView tvCity;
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
    /**
     * Tapping one of these three rows sets the sort column and reloads page 1; the handlers are
     * set in initListener.
     */
    @BindView(R.id.shijian)
    LinearLayout linearLayoutsj;
    @BindView(R.id.jiage)
    LinearLayout linearLayoutjg;
    @BindView(R.id.juli)
    LinearLayout linearLayoutjl;

    /**
     * Created in initView; list either clears and refills it or appends to its end.
     */
    private WListAdapter adapter;
    /**
     * One-based page counter. Refresh, a sort tap, onResume and a successful take reset it to 1,
     * load-more adds 1, and a failed later page subtracts 1 again.
     */
    private int pageNumber = 1;
    /**
     * Sent unchanged with every list request.
     */
    private int pageSize = 20;
    /**
     * Read from the "id" argument with a default of 0, and sent as roadRescueId only when it is
     * not 0; a fragment from newInstance has no "id", so it stays 0.
     */
    private int roadRescueId;
    /**
     * Null until a sort row is tapped; while it is empty, neither order nor desc goes into the
     * request.
     */
    private String order;

    /**
     * Sets an empty argument bundle so getArguments() in initView is never null.
     */
    public static IndexAFragment newInstance() {
        IndexAFragment fragment = new IndexAFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ahome;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WListAdapter(getContext(), new ArrayList<>(), R.layout.item_w_list);
        rvProductRecyclerView.setAdapter(adapter);
        roadRescueId = getArguments().getInt("id",0);
        msvStatusView.showEmpty();
        adapter.setListener(new WListAdapter.MyListener() {
            @Override
            public void itemClick(AWashCarOrderResult entity, int position) {
                // The detail screen gets the current position and address along with the order id.
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude",latitude);
                bundle.putDouble("longitude",longitude);
                bundle.putInt("id",entity.getId());
                bundle.putString("addr",address);
                bundle.putInt("intentType",1);
                startActivity(WOrderDetailActivity.class, bundle);
            }

            @Override
            public void recive(AWashCarOrderResult entity, int position) {
                recevi(entity);
            }

            @Override
            public void navigation(AWashCarOrderResult result, int position) {
                // Route runs from the current position and address to the order's coordinates and
                // address detail.
                navigations(latitude,longitude,address,result.getLatitude(),result.getLongitude(),result.getAddressDetail());
            }

            @Override
            public void setOut(AWashCarOrderResult result, int position) {

            }

        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Both retry views go back through initData, so they wait for a location again and then
        // reload page 1.
        msvStatusView.setEmptyClickListener(view -> initData());
        msvStatusView.setErrorClickListener(view -> initData());
        upDownView1.setText("时间");
        upDownView2.setText("价格");
        upDownView3.setText("距离");
        // Each view reports its own id, which getStatus switches on.
        upDownView1.setCallback(R.id.p1, this);
        upDownView2.setCallback(R.id.p2, this);
        upDownView3.setCallback(R.id.p3, this);

    }

    @Override
    public void initData() {
        // Each call starts its own thread that checks once a second and loads page 1 only once
        // latitude is above 0.0001; it ends when the page is gone. Until then nothing is
        // requested, so the empty view from initView stays up.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // wait until a location is available before loading the first page
                    while (getActivity() != null){
                        sleep(1000);
                        // A latitude of 0 or any value up to 0.0001 counts as not yet known.
                        if (latitude > 0.0001){
                            isRefresh = true;
                            pageNumber = 1;
                            getData();
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * One flag serves all three sort rows: every tap on any row flips it, and the new value picks
     * the direction for that row.
     */
    boolean isUp = false;
    boolean hasData = false;
    /**
     * Sent only together with order: "desc" for descending, "" for ascending.
     */
    private String desc = "desc";
    private void getData(){
        // Posted to the UI thread because initData calls this from its worker thread, and
        // showLoading and the presenter call touch views. The worker may get here after the page
        // or its view has gone; then nothing is asked for.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("authentication", UserSP.get().getToken());
                map.put("latitude", latitude);
                map.put("longitude", longitude);
                map.put("pageNumber", pageNumber);
                map.put("pageSize", pageSize);
                // Example: the first tap on the price row flips isUp from false to true, so the
                // request carries order real_amount and desc "desc"; the next tap sends desc "".
                if (!TextUtils.isEmpty(order)) {
                    map.put("order", order);
                    if (!TextUtils.isEmpty(desc)) {
                        map.put("desc", desc);
                    } else {
                        map.put("desc", "");
                    }
                }
                if (roadRescueId != 0) {
                    map.put("roadRescueId", roadRescueId);
                }
                // isRefresh is recomputed from pageNumber here, so the response is handled the
                // right way whichever caller set it.
                if (pageNumber == 1) {
                    msvStatusView.showLoading();
                    isRefresh = true;
                } else {
                    isRefresh = false;
                }
                mPresenter.list(RequestUtils.generateRequestBody(map));
            }
        });
    }

    @Override
    public void onResume() {
        // Each resume starts page 1 over and a new location-wait thread from initData.
        super.onResume();
        pageNumber = 1;
        initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        linearLayout.setOnClickListener(view -> {
            startActivity(ADemandSearchActivity.class);
        });
        llChoice.setOnClickListener(view -> {

        });

        // Highlights the time row, sets its arrow, resets the other two rows to the neutral icon
        // and colour, then reloads page 1 with the new sort.
        linearLayoutsj.setOnClickListener(view -> {
            tv1.setTextColor(ContextCompat.getColor(getContext(),R.color.read_dot_bg));
            iv1.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_paixu_d));
            order = "order_time ";
            // Whichever branch runs overrides the arrow set just above: isUp true gives ascending
            // (desc "", up arrow), false gives descending.
            if (isUp){
                desc = "";
                isUp = false;
                iv1.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_paixu_t));
            }else {
                isUp = true;
                desc = "desc";
                iv1.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_paixu_d));
            }
            tv2.setTextColor(ContextCompat.getColor(getContext(),R.color.text_3));
            iv2.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.paixua));

            tv3.setTextColor(ContextCompat.getColor(getContext(),R.color.text_3));
            iv3.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.paixua));

            pageNumber = 1;
            isRefresh = true;
            getData();

        });


        // Same steps as the time row, with real_amount as the sort key.
        linearLayoutjg.setOnClickListener(view -> {
            tv2.setTextColor(ContextCompat.getColor(getContext(),R.color.read_dot_bg));
            iv2.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_paixu_d));
            order = "real_amount";
            if (isUp){
                iv2.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_paixu_t));
                desc = "";
                isUp = false;
            }else {
                iv2.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_paixu_d));
                isUp = true;
                desc = "desc";
            }
            tv1.setTextColor(ContextCompat.getColor(getContext(),R.color.text_3));
            iv1.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.paixua));

            tv3.setTextColor(ContextCompat.getColor(getContext(),R.color.text_3));
            iv3.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.paixua));
            pageNumber = 1;
            isRefresh = true;
            getData();

        });


        // Same steps as the time row, with distance as the sort key.
        linearLayoutjl.setOnClickListener(view -> {
            tv3.setTextColor(ContextCompat.getColor(getContext(),R.color.read_dot_bg));
            iv3.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_paixu_d));
            order = "distance";
            if (isUp){
                iv3.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_paixu_t));
                desc = "";
                isUp = false;
            }else {
                iv3.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_paixu_d));
                isUp = true;
                desc = "desc";
            }
            tv1.setTextColor(ContextCompat.getColor(getContext(),R.color.text_3));
            iv1.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.paixua));

            tv2.setTextColor(ContextCompat.getColor(getContext(),R.color.text_3));
            iv2.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.paixua));
            pageNumber = 1;
            isRefresh = true;
            getData();

        });
    }

    @Override
    public void complete() {

    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    /**
     * A page request failed: its spinner stops, a failed first page shows the error view with its
     * retry, and a failed later page is asked for again by the next load-more.
     */
    public void listFailure(String msg) {
        failure(msg);
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
            msvStatusView.showError();
        } else {
            srlRefreshLayout.finishLoadMore();
            // Undoes the increment from onLoadMore. Example: page 3 fails, pageNumber drops back
            // to 2, and the next load-more asks for 3 again.
            pageNumber--;
        }
    }

    @Override
    public void list(List<AWashCarOrderResult> result) {
        hasData = true;
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
        if (isRefresh){
            if (result == null || result.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(result);
            }
        } else {
            msvStatusView.showContent();
            adapter.addAllAt(adapter.getItemCount(), result);
        }
    }

    @Override
    public void doReceiving(String msg) {
        dismissLoading();
        toast(msg);
        pageNumber = 1;
        initData();
    }

    @Override
    protected AIndexPresenter createPresenter() {
        return new AIndexPresenter();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNumber += 1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        getData();
    }
    @Override
    public void getStatus(int id, boolean isUp) {
        switch (id) {
            case R.id.p1:
                if (isUp) {
                    ToastUtil.showToast("按时间升序排序");
                } else {
                    ToastUtil.showToast("按时间降序排序");
                }
                break;
            case R.id.p2:
                ToastUtil.showToast("按价格排序");
                break;
            case R.id.p3:
                ToastUtil.showToast("按距离排序");
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for confirmation, then sends the current position and the order id as washCarOrderId;
     * the loading dialog it opens is closed by doReceiving or failure.
     */
    private void recevi(AWashCarOrderResult result){
        // requireNonNull throws if the fragment has no context when the take button is tapped.
        final TakeOrderDialog confirmDialog = new TakeOrderDialog(Objects.requireNonNull(this.getContext()));
        confirmDialog.setTitle("确定接单吗?");
        confirmDialog.setLeftText("取消");
        confirmDialog.setRightText("确定");
        confirmDialog.setOnPromptListener(new TakeOrderDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                confirmDialog.dismiss();
            }
            @Override
            public void onRightClick(View v) {
                confirmDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("authentication",UserSP.get().getToken());
                map.put("latitude", latitude);
                map.put("longitude",longitude);
                map.put("washCarOrderId", result.getId());
                showLoading();
                mPresenter.doReceiving(RequestUtils.generateRequestBody(map));
            }
        });
        confirmDialog.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            CityModel model = data.getParcelableExtra("curr_city_key");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sheet positions 0 to 2 map to the matching MapUtil opener; each checks that its app is
     * installed first and otherwise shows a toast, and the sheet closes after any pick.
     */
    private void navigations(double startLatitude,double startLongitude,String startPoint,double endLatitude,double endLongitude,String endPoint) {
        BottomSheetListDialog bottomSheetDialog = new BottomSheetListDialog(getActivity());
        bottomSheetDialog.setItem("百度地图", "高德地图", "腾讯地图");
        bottomSheetDialog.setItemClickListener((view, item, position) -> {
            switch (position) {
                case 0:
                    if (MapUtil.isBaiduMapInstalled()) {
                        MapUtil.openBaiDuNavi(getActivity(), startLatitude, startLongitude, startPoint, endLatitude, endLongitude, endPoint);
                    } else {
                        ToastUtil.showToast("尚未安装百度地图");
                    }
                    break;
                case 1:
                    if (MapUtil.isGdMapInstalled()) {
                        MapUtil.openGaoDeNavi(getActivity(), startLatitude, startLongitude, startPoint, endLatitude, endLongitude, endPoint);
                    } else {
                        ToastUtil.showToast("尚未安装高德地图");
                    }
                    break;
                case 2:
                    if (MapUtil.isTencentMapInstalled()) {
                        MapUtil.openTencentMap(getActivity(), startLatitude, startLongitude, startPoint, endLatitude, endLongitude, endPoint);
                    } else {
                        ToastUtil.showToast("尚未安装腾讯地图");
                    }
                    break;
            }
            bottomSheetDialog.dismiss();
        });
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        } else {
            bottomSheetDialog.show();
        }
    }
}
