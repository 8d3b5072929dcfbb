/*
 * Shows a paged list of rescue orders near the user's location, which can be sorted by time, price
 * or distance, and lets the user open an order, accept it or navigate to it. initView builds the
 * list and its listeners and starts a worker thread that waits for a location fix before the first
 * load. getData turns the shared state (location, pageNumber, order, desc, roadRescueId) into a
 * request for the presenter. The reply comes back through list or listFailure, which use isRefresh
 * to choose between replacing and appending items and to pick which spinner to stop. Accepting an
 * order through receive, or setOut, reloads page 1.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.go.common.dialog.BottomSheetListDialog;
import com.torledor.go.common.mvp.view.frg.BaseMvpFragment;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.RListAdapter;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WRContract;
import com.torledor.shunlurider.mvp.presenter.onway.ARPresenter;
import com.torledor.shunlurider.mvp.view.activity.onway.ROrderDetailActivity;
import com.torledor.shunlurider.util.MapUtil;
import com.torledor.shunlurider.util.RequestUtils;
import com.torledor.shunlurider.widget.PriceUpDownView;
import com.torledor.shunlurider.widget.TakeOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RHomeFragment extends BaseMvpFragment<ARPresenter> implements WRContract.View, OnRefreshListener, OnLoadMoreListener, PriceUpDownView.Callback {

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvProductRecyclerView;
    //刷新
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;


    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * All three views report to getStatus, which only shows a toast; the sort requests come from
     * the header click listeners in initListener.
     */
    @BindView(R.id.p1)
    PriceUpDownView upDownView1;
    @BindView(R.id.p2)
    PriceUpDownView upDownView2;
    @BindView(R.id.p3)
    PriceUpDownView upDownView3;

    /**
     * Each header has a text and an arrow icon (tt1/iv1 time, tt2/iv2 price, tt3/iv3 distance); a
     * click highlights its own pair and resets the other two.
     */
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

    private RListAdapter adapter;
    /**
     * One-based page counter: onLoadMore raises it before asking, and listFailure lowers it again
     * when a later page fails.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    /**
     * One flag for all three headers; each click on any header flips it. For example, from false a
     * click on time sets desc to "desc" and the flag to true, and a following click on price then
     * sets desc to "" and the flag to false.
     */
    boolean isUp = false;
    boolean hasData = false;
    /**
     * Stays null until a header is clicked; while it is empty, getData sends neither order nor
     * desc.
     */
    private String order;
    private String desc = "desc";
    /**
     * 0 means no filter: getData adds roadRescueId to the request only when it is non-zero.
     */
    private int roadRescueId;

    public RHomeFragment() {
    }

    /**
     * newInstance also puts roadRescueId in the arguments, so a fragment the system recreates with
     * the no-arg constructor keeps its filter.
     */
    public RHomeFragment(int roadRescueId) {
        this.roadRescueId = roadRescueId;
    }

    public static RHomeFragment newInstance(int roadRescueId) {
        RHomeFragment fragment = new RHomeFragment(roadRescueId);
        Bundle bundle = new Bundle();
        // The key must match the one read in initView.
        bundle.putInt("roadRescueId", roadRescueId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_r_list;
    }

    @Override
    protected ARPresenter createPresenter() {
        return new ARPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getArguments() must be non-null here, as newInstance sets it; if the key is absent, the
        // value the constructor gave is kept.
        roadRescueId = getArguments().getInt("roadRescueId", roadRescueId);
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; list() fills it on the first successful page.
        adapter = new RListAdapter(getContext(), new ArrayList<RescueOrderResult>(), R.layout.item_r_list);
        rvProductRecyclerView.setAdapter(adapter);
        // The empty view stays until getData switches to the loading view for page 1.
        msvStatusView.showEmpty();
        adapter.setListener(new RListAdapter.MyListener() {
            @Override
            public void itemClick(RescueOrderResult item, int position) {
                // The detail screen gets the current location and address so it can work from
                // where the user is.
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putInt("id", item.getId());
                bundle.putString("addr", address);
                bundle.putInt("intentType", 1);
                startActivity(ROrderDetailActivity.class, bundle);
            }

            @Override
            public void recive(RescueOrderResult item, int position) {
                // Nothing is sent until the user confirms in the dialog.
                recevi(item);
            }

            @Override
            public void navigation(RescueOrderResult item, int position) {
                // Navigates from the current location to the order's coordinates and address.
                doNavigation(latitude, longitude, address, item.getLatitude(), item.getLongitude(), item.getAddressDetail());
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty view calls initData, which loads nothing here; the error view asks for
                // the failed page 1 again.
                initData();
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getData();
            }
        });
        upDownView1.setText("时间");
        upDownView2.setText("价格");
        upDownView3.setText("距离");
        // The id is passed back to getStatus so it can tell the three views apart.
        upDownView1.setCallback(R.id.p1, this);
        upDownView2.setCallback(R.id.p2, this);
        upDownView3.setCallback(R.id.p3, this);
        // Waits off the main thread, checking once a second, until latitude exceeds 0.0001, then
        // loads page 1 once and exits, or exits when the page is gone. A latitude at or below that
        // value counts as no fix yet, so polling continues.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    while (getActivity() != null) {
                        Thread.sleep(1000);
                        //判断latitude是否有值
                        if (latitude > 0.0001) {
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
     * Builds the list request from the current location, page and sort choice and hands it to the
     * presenter. The reply arrives in list or listFailure.
     */
    private void getData() {
        // Posted to the UI thread because the location-wait threads also call this, and the status
        // view is touched here. Those threads may get here after the page or its view has gone;
        // then nothing is asked for.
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
                Map<String, Object> params = new HashMap<>();
                params.put("authentication", UserSP.get().getToken());
                params.put("latitude", latitude);
                params.put("longitude", longitude);
                params.put("pageNumber", pageNumber);
                params.put("pageSize", pageSize);
                // order and desc travel together, and a null or empty desc is sent as "". For
                // example, a second click on the time header gives order pay_time with desc "".
                if (!TextUtils.isEmpty(order)) {
                    params.put("order", order);
                    if (!TextUtils.isEmpty(desc)) {
                        params.put("desc", desc);
                    } else {
                        params.put("desc", "");
                    }
                }
                if (roadRescueId != 0) {
                    params.put("roadRescueId", roadRescueId);
                }
                // isRefresh is set again here from pageNumber, whatever the caller set. For
                // example, receive only resets pageNumber to 1, and this line still makes list
                // replace the items.
                if (pageNumber == 1) {
                    msvStatusView.showLoading();
                    isRefresh = true;
                } else {
                    isRefresh = false;
                }
                mPresenter.list(RequestUtils.generateRequestBody(params));
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        // Sorts by pay_time; the direction comes from the shared isUp flag.
        linearLayoutsj.setOnClickListener(v -> {
            tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.read_dot_bg));
            iv1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_paixu_d));
            order = "pay_time";
            // isUp true means the previous click on any header chose "desc", so this click
            // switches to an empty desc and the other arrow icon.
            if (isUp) {
                desc = "";
                isUp = false;
                iv1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_paixu_t));
            } else {
                isUp = true;
                desc = "desc";
                iv1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_paixu_d));
            }

            // The other two headers go back to the neutral colour and icon, so only one header
            // looks active.
            tv2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_3));
            iv2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.paixua));
            tv3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_3));
            iv3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.paixua));
            // Any new sort starts again from page 1 and replaces the list.
            pageNumber = 1;
            isRefresh = true;
            getData();
        });

        // Same pattern as the time header, sorting by real_amount.
        linearLayoutjg.setOnClickListener(v -> {
            tv2.setTextColor(ContextCompat.getColor(getContext(), R.color.read_dot_bg));
            iv2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_paixu_d));
            order = "real_amount";

            if (isUp) {
                iv2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_paixu_t));
                desc = "";
                isUp = false;
            } else {
                iv2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_paixu_d));
                isUp = true;
                desc = "desc";
            }


            tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_3));
            iv1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.paixua));
            tv3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_3));
            iv3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.paixua));
            pageNumber = 1;
            isRefresh = true;
            getData();
        });
        // Same pattern, sorting by distance.
        linearLayoutjl.setOnClickListener(v -> {
            tv3.setTextColor(ContextCompat.getColor(getContext(), R.color.read_dot_bg));
            iv3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_paixu_d));
            order = "distance";

            if (isUp) {
                iv3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_paixu_t));
                desc = "";
                isUp = false;
            } else {
                iv3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_paixu_d));
                isUp = true;
                desc = "desc";
            }
            tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_3));
            iv1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.paixua));
            tv2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_3));
            iv2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.paixua));
            pageNumber = 1;
            isRefresh = true;
            getData();
        });


    }

    /**
     * Ends the loading dialog shown by recevi and reports the message; listFailure also goes
     * through here.
     */
    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    /**
     * A page request failed: its spinner stops, a failed first page shows the error view with its
     * retry, and a failed later page is asked for again by the next load-more.
     */
    public void listFailure(String message) {
        failure(message);
        complete();
        // isRefresh is still the value getData set for the failed request, so it tells whether
        // that request was page 1.
        if (isRefresh) {
            msvStatusView.showError();
        } else {
            // For example, with pages 1 and 2 shown, load-more sets 3; if it fails, the counter
            // drops back to 2, so the next load-more asks for 3 again.
            pageNumber--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // getData would also set this, since pageNumber is then above 1.
        isRefresh = false;
        pageNumber = pageNumber + 1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

    /**
     * Only logs and shows a toast; it changes neither order nor desc and does not reload.
     */
    @Override
    public void getStatus(int id, boolean ascending) {
        switch (id) {
            case R.id.p1:
                Log.d("", "时间" + id);
                if (ascending) {
                    ToastUtil.showToast("按时间升序排序");
                } else {
                    ToastUtil.showToast("按时间降序排序");
                }
                break;
            case R.id.p2:
                Log.d("", "价格" + id);
                ToastUtil.showToast("按价格排序");
                break;
            case R.id.p3:
                Log.d("", "距离" + id);
                ToastUtil.showToast("按距离排序");
                break;
        }
    }

    @Override
    public void detail(RescueOrderResult rescueOrderResult) {

    }

    @Override
    public void list(List<RescueOrderResult> rescueOrderResults) {
        hasData = true;
        // Stops whichever spinner the request started.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }

        if (isRefresh) {
            // An empty first page shows the empty view without clearing the adapter.
            if (rescueOrderResults == null || rescueOrderResults.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(rescueOrderResults);
            }
        } else {
            msvStatusView.showContent();
            // Later pages are appended after the last item.
            adapter.addAllAt(adapter.getItemCount(), rescueOrderResults);
        }
    }

    /**
     * After an accepted order, page 1 is loaded again; getData treats it as a refresh because
     * pageNumber is 1.
     */
    @Override
    public void receive(String message) {
        dismissLoading();
        toast(message);
        pageNumber = 1;
        getData();

    }

    /**
     * Loads page 1 again, but only once a longitude is present.
     */
    @Override
    public void setOut(String message) {
        dismissLoading();
        toast(message);
        pageNumber = 1;
        isRefresh = true;
        new Thread() {
            @Override
            public void run() {
                super.run();
                // 等待定位得到经度后再加载
                while (!(longitude > 0.0001)) {
                }
                getData();
            }
        }.start();
    }

    @Override
    public void washCarUponConfirmed(String message) {

    }

    @Override
    public void fetchData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for confirmation, then sends an accept request with the current location and the order
     * id. The loading shown here is dismissed in receive and in failure.
     */
    private void recevi(RescueOrderResult item) {
        // requireNonNull throws if the fragment has no context, that is, when it is not attached.
        TakeOrderDialog confirmDialog = new TakeOrderDialog(Objects.requireNonNull(getContext()));
        confirmDialog.setTitle("确定接单吗?");
        confirmDialog.setLeftText("取消");
        confirmDialog.setRightText("确定");
        confirmDialog.setOnPromptListener(new TakeOrderDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                confirmDialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("authentication", UserSP.get().getToken());
                params.put("latitude", latitude);
                params.put("longitude", longitude);
                params.put("roadRescueOrderId", item.getId());
                showLoading();
                mPresenter.receive(RequestUtils.generateRequestBody(params));
            }
        });
        confirmDialog.show();
    }

    /**
     * Finishes the refresh spinner when page 1 was requested, and the load-more spinner otherwise.
     */
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The parameters hide the fields of the same names; the start point is the user's position and
     * the end point is the order's.
     */
    private void doNavigation(double latitude, double longitude, String address, double endLatitude, double endLongitude, String addressDetail) {
        //唤起地图步骤：步骤一：选择地图

        //1.选择地图
        BottomSheetListDialog dialog = new BottomSheetListDialog(getContext());
        dialog.setItem("百度地图", "高德地图", "腾讯地图");

        //2.点击其中一个将所有当前位置、终点位置传入，调起相应地图并导航
        dialog.setItemClickListener((view, item, position) -> {
            // position follows the setItem order above: 0 Baidu, 1 Gaode, 2 Tencent. Reordering
            // one requires reordering the other.
            switch (position) {
                case 0:
                    // Each choice first checks that its map app is installed, and shows a toast
                    // instead if it is not.
                    if (MapUtil.isBaiduMapInstalled()) {//1.百度
                        // 判断是否安装百度地图APP

                        MapUtil.openBaiDuNavi(getActivity(),
                                latitude, longitude, address,
                                endLatitude, endLongitude, addressDetail);
                    } else {
                        ToastUtil.showToast("尚未安装百度地图");
                    }
                    break;
                case 1:
                    if (MapUtil.isGdMapInstalled()) {//2 高德
                        MapUtil.openGaoDeNavi(getActivity(),
                                latitude, longitude, address,
                                endLatitude, endLongitude, addressDetail);
                    } else {
                        ToastUtil.showToast("尚未安装高德地图");
                    }
                    break;
                case 2:
                    if (MapUtil.isTencentMapInstalled()) {//3 腾讯
                        MapUtil.openTencentMap(getActivity(),
                                latitude, longitude, address,
                                endLatitude, endLongitude, addressDetail);
                    } else {
                        ToastUtil.showToast("尚未安装腾讯地图");
                    }
                    break;
            }
            // The sheet closes after any choice, including one whose app is missing.
            dialog.dismiss();
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }
}
