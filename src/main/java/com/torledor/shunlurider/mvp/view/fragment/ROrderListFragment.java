/*
 * Shows one order status's rescue orders as a paged list inside a pull-to-refresh layout, with a
 * status view that switches between loading, empty, error and content. startData waits on a worker
 * thread until a location is known, then getData builds the request (token, position, page, page
 * size, status) on the UI thread and passes it to the presenter, which answers through list,
 * listFailure, failure or setOut. The inherited pageNumber and isRefresh fields are shared by
 * these steps. Refresh and the first load set page 1 with isRefresh true, load-more moves to the
 * next page, and list and complete read isRefresh to pick which spinner to stop and whether to
 * replace or append rows. Row buttons open the detail or comment screens, a call prompt, a chat,
 * or a map-app picker for navigation.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torledor.go.common.dialog.BottomSheetListDialog;
import com.torledor.go.common.mvp.view.frg.BaseMvpFragment;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.ROrderListAdapter;
import com.torledor.shunlurider.app.App;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.ROrderListContract;
import com.torledor.shunlurider.mvp.presenter.onway.ROrderListPresenter;
import com.torledor.shunlurider.mvp.view.activity.onway.ROrderDetailActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WCommentActivity;
import com.torledor.shunlurider.util.MapUtil;
import com.torledor.shunlurider.util.RequestUtils;
import com.torledor.shunlurider.widget.TakeOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Acts both as the presenter's view and as the refresh layout's refresh and load-more listener, so
 * presenter results and pull gestures all arrive here.
 */
public class ROrderListFragment extends BaseMvpFragment<ROrderListPresenter> implements ROrderListContract.View, OnRefreshListener, OnLoadMoreListener {
    private ROrderListAdapter adapter;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvProductRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    //是否重新获取数据
    private boolean isGetData = false;
    //订单状态
    private int status ;

    /**
     * newInstance also puts status in the arguments, so a fragment the system recreates with the
     * no-arg constructor keeps it.
     */
    public ROrderListFragment(int status){
        this.status=status;
    }

    /**
     * With this constructor status starts at 0, and initView then replaces it with the "status"
     * argument when one was set.
     */
    public ROrderListFragment(){
    }

    /**
     * fragment实例化
     */
    public static ROrderListFragment newInstance(int status) {
        ROrderListFragment fragment = new ROrderListFragment(status);
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_rorder_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The argument wins over the field; the field's value is used only when the bundle has no
        // "status" key.
        status = getArguments().getInt("status", status);
        this.rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The adapter starts empty and gets its rows only from list().
        adapter = new ROrderListAdapter(this.getContext(), new ArrayList<>(), R.layout.item_rorder_list);
        this.rvProductRecyclerView.setAdapter(adapter);
        adapter.setListener(new ROrderListAdapter.MyListener() {
            @Override
            public void itemClick(RescueOrderResult result, int position) {
                // The rider's own position and address (inherited fields) go along with the order
                // id and the customer's IM id, so the detail screen needs no location lookup of
                // its own.
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putInt("id", result.getId());
                bundle.putString("addr",address);
                bundle.putString("userIm", result.getUserIm());
                bundle.putInt("intentType",2);
                startActivity(ROrderDetailActivity.class, bundle);}
            @Override
            public void setOut(RescueOrderResult result, int position) {
                // Builds the same bundle as itemClick, so the set-out button opens the same detail
                // screen.
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putInt("id", result.getId());
                bundle.putString("addr",address);
                bundle.putString("userIm", result.getUserIm());
                bundle.putInt("intentType",2);
                startActivity(ROrderDetailActivity.class, bundle);}
            @Override
            public void callPhone(RescueOrderResult result, int position) {
                callPhoneDialog(result.getPhone());}
            @Override
            public void lookComment(RescueOrderResult result, int position) {
                // The comment screen gets the position and order id but, unlike the detail screen,
                // no address or IM id.
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putInt("id", result.getId());
                bundle.putInt("intentType",2);
                startActivity(WCommentActivity.class, bundle);}
            @Override
            public void customer(RescueOrderResult result, int position) {gotoChat(result);}
            @Override
            public void daohang(RescueOrderResult result, int position) {
                // The start point is always the rider's position. For example, roadRescueId 1 with
                // order status 5 goes to the target address, while status 3 or 8 goes to the
                // order's own location, and any other roadRescueId always uses the order's own
                // location.
                if (result.getRoadRescueId() == 1) {
                    // 订单状态大于4且不为8时导航到目的地址
                    if (result.getOrderStatus() > 4 && result.getOrderStatus() != 8) {
                        navigation(latitude,longitude,address,result.getTargetLatitude(),result.getTargetLongitude(),result.getTargetAdress());
                    } else {
                        navigation(latitude,longitude,address,result.getLatitude(),result.getLongitude(),result.getAddressDetail());
                    }
                } else {
                    navigation(latitude,longitude,address,result.getLatitude(),result.getLongitude(),result.getAddressDetail());
                }}
            @Override
            public void washCarUponConfirmed(RescueOrderResult result, int position) {
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Both retries call getData with the current pageNumber; after a failed first page this is
        // still 1, so the loading view and the refresh path come back.
        msvStatusView.setEmptyClickListener(v -> getData());
        msvStatusView.setErrorClickListener(v -> getData());
        // 获取定位后开始获取数据
        startData();
    }

    // 获取订单
    private void getData() {
        // startData calls this from a worker thread, and showLoading touches views, so the request
        // is built and sent on the UI thread. The worker may get here after the page or its view
        // has gone; then nothing is asked for.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("authentication", UserSP.get().getToken());
                params.put("latitude",latitude);
                params.put("longitude",longitude);
                params.put("pageNumber", pageNumber);
                params.put("pageSize", pageSize);
                params.put("orderStatus",status);
                // 第一次获取数据展示loading,获取过数据了,就不再展示loading了
                if (pageNumber==1) {
                    msvStatusView.showLoading();
                    // Setting isRefresh from the page number here lets list and complete stop the
                    // matching spinner, even when the load did not start from a pull.
                    isRefresh = true;
                } else {
                    isRefresh = false;
                }

                // The reply comes back through list on success or listFailure on error.
                mPresenter.list(RequestUtils.generateRequestBody(params));
            }
        });
    }

    // 等待定位成功后获取第一页数据
    private void startData() {
        // Polls on a background thread once per second until latitude exceeds 0.0001, then loads
        // page 1 once and stops; it also stops when the page is gone. Each call starts its own
        // thread, so onResume and fetchData can each start one.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // 如果有定位，首先获取一次数据
                    while (getActivity() != null) {
                        sleep(1000);
                        if (latitude>0.0001) {
                            // Paging is reset before the first load so that getData shows the
                            // loading view and list replaces the rows rather than appending them.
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

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void failure(String err) {
        // Stops the blocking loading dialog and shows the message. listFailure relies on this and
        // adds the list-specific handling.
        dismissLoading();
        toast(err);
    }

    /**
     * A page request failed: its spinner stops, a failed first page shows the error view with its
     * retry, and a failed later page is asked for again by the next load-more.
     */
    public void listFailure(String err) {
        failure(err);
        complete();
        if (isRefresh) {
            msvStatusView.showError();
        } else {
            // Example: page 3 fails, so pageNumber falls back to 2, and the next pull-up
            // increments it to 3 and asks for the same page again.
            pageNumber--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Clearing isRefresh before the request makes list append the reply and stop the load-more
        // spinner.
        isRefresh = false;
        pageNumber++;
        getData();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 with isRefresh set makes list clear the adapter before adding the
        // new rows.
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public void fetchData() {
       startData();
    }

    @Override
    public void list(List<RescueOrderResult> result) {
        // Only the spinner matching the current mode is stopped; the other one is not running.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
        if (isRefresh){
            // An empty or null first page shows the empty view, whose click retries through
            // getData.
            if (result == null || result.isEmpty()) { // 刷新数据为空
                    msvStatusView.showEmpty();
            } else { // 刷新数据不为空，则加载数据为内容样式
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(result);
            }
        } else{
            msvStatusView.showContent();
            // Later pages are inserted after the current last row, so page order follows the order
            // of the replies.
            adapter.addAllAt(adapter.getItemCount(), result);
        }
    }

    @Override
    public void detail(RescueOrderResult result) {

    }

    @Override
    public void setOut(String result) {
        // After a successful set-out the message is shown and page 1 is loaded again, replacing
        // the rows.
        dismissLoading();
        ToastUtil.showToast(result);
        pageNumber = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void washCarUponConfirmed(String result) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops the same spinner list would have stopped; listFailure calls this so a failed load does
     * not leave it spinning.
     */
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected ROrderListPresenter createPresenter() {
        return new ROrderListPresenter();
    }

    private void ridersetOut(final RescueOrderResult result) {
        final TakeOrderDialog confirmDialog = new TakeOrderDialog(Objects.requireNonNull(this.getContext()));
        confirmDialog.setTitle("确定出发吗?");
        confirmDialog.setLeftText("取消");
        confirmDialog.setRightText("确定");
        confirmDialog.setOnPromptListener(new TakeOrderDialog.OnPromptListener() {
            public void onLeftClick(View view) {
                confirmDialog.dismiss();
            }

            public void onRightClick(View view) {
                confirmDialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("authentication", UserSP.get().getToken());
                params.put("orderId", result.getId());
                params.put("type", 2);
                ROrderListFragment.this.showLoading();
       mPresenter.setOut(RequestUtils.generateRequestBody(params));
            }

        });
        confirmDialog.show();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The entering transition loads at most once while the flag is clear, using the current
        // pageNumber right away without waiting for a location. Any other call clears the flag.
        if (enter && !isGetData) {
            isGetData=true;
            getData();
        }else{
            isGetData=false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared by onPause, so each return to the page reloads page 1 after the
        // location wait. If onCreateAnimation has already set the flag, this reload is skipped.
        if (!isGetData) {
            isRefresh = true;
            isGetData = true;
            pageNumber = 1;
            startData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData=false;
    }


    // 跳转聊天
    private void gotoChat(RescueOrderResult result) {
        ChatInfo info = new ChatInfo();
        info.setType(1);

        info.setId(result.getUserIm());
        // A missing user name becomes an empty chat title rather than null.
        info.setChatName(!TextUtils.isEmpty(result.getUserName()) ? result.getUserName() : "");
        // The chat is started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
        // added below.
        Intent intent = new Intent(App.getInstance(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

//选择地图导航
    private void navigation(double sLatitude,double sLongitude,String sAddress,double latitude,double longitude,String address) {
        final BottomSheetListDialog dialog = new BottomSheetListDialog(this.getContext());
        dialog.setItem("百度地图", "高德地图", "腾讯地图");
        dialog.setItemClickListener((view, item, position) -> {
            // The position follows the order of the labels passed to setItem. A map app that is
            // not installed only shows a toast, and the dialog closes after any choice.
            switch (position) {
                case 0:
                    //百度地图
                    if(MapUtil.isBaiduMapInstalled()){
                        MapUtil.openBaiDuNavi(getActivity(), sLatitude, sLongitude, sAddress, latitude, longitude, address);
                    }else{
                        ToastUtil.showToast("尚未安装百度地图");
                    }
                    break;
                case 1:
                    //高德地图
                    if(MapUtil.isGdMapInstalled()){
                        MapUtil.openGaoDeNavi(getActivity(),sLatitude, sLongitude, sAddress, latitude, longitude, address);
                    }else{
                        ToastUtil.showToast("尚未安装高德地图");
                    }
                    break;
                case 2:
                    //腾讯地图
                    if(MapUtil.isTencentMapInstalled()){
                        MapUtil.openTencentMap(getActivity(),sLatitude, sLongitude, sAddress, latitude, longitude, address);
                    }else{
                        ToastUtil.showToast("尚未安装腾讯地图");
                    }
                    break;
                default:
                    break;
            }
            dialog.dismiss();


        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

// 拨打客户电话
    private void callPhoneDialog(String phone) {
        final TakeOrderDialog confirmDialog = new TakeOrderDialog(this.getActivity());
        confirmDialog.setTitle("确定拨打客户电话吗?");
        confirmDialog.setLeftText("取消");
        confirmDialog.setRightText("确定");
        confirmDialog.setOnPromptListener(new TakeOrderDialog.OnPromptListener() {
            public void onLeftClick(View view) {
                confirmDialog.dismiss();
            }

            public void onRightClick(View view) {
                confirmDialog.dismiss();
                // The phone number is turned into a tel: URI for the inherited call helper, and
                // only after the rider confirms.
                call("tel:"+phone);
            }

        });
        confirmDialog.show();
    }

}
