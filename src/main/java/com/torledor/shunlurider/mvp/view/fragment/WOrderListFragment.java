/*
 * Lists wash orders of one status in a RecyclerView and pages through them with a presenter.
 * initData starts a background thread that waits for a location fix; getData then posts a request
 * to the UI thread with the token, position, page and status filter. The presenter answers through
 * list, listFailure or complete, and each reads isRefresh to decide which spinner to stop and how
 * to treat the page. pageNumber and isRefresh are shared by the pull-to-refresh, load-more and
 * retry paths, so each path sets both before calling getData. Adapter callbacks open the detail or
 * comment screens, chat, a phone dialog or map navigation.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.torledor.shunlurider.adapter.WOrderListAdapter;
import com.torledor.shunlurider.app.App;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WOrderListContract;
import com.torledor.shunlurider.mvp.presenter.onway.WOrderListPresenter;
import com.torledor.shunlurider.mvp.view.activity.onway.WCommentActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WOrderDetailActivity;
import com.torledor.shunlurider.util.MapUtil;
import com.torledor.shunlurider.util.RequestUtils;
import com.torledor.shunlurider.widget.TakeOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Shows a paged list of wash orders filtered by status. isRefresh decides whether a returned
 * page replaces the adapter contents or is appended to them.
 */
public class WOrderListFragment extends BaseMvpFragment<WOrderListPresenter> implements WOrderListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvProductRecyclerView;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    private int status;
    private WOrderListAdapter adapter;

    public WOrderListFragment() {

    }

    /**
     * status is sent as the orderStatus filter of every list request.
     */
    public WOrderListFragment(int status) {
        this.status = status;
    }

    /**
     * The status filter also goes into the arguments, so a fragment the system recreates with the
     * no-arg constructor keeps it.
     */
    public static WOrderListFragment newInstance(int status) {
        // The constructor already sets status, and the bundle also carries it under the key
        // "roadRescueId", which initView reads back.
        WOrderListFragment fragment = new WOrderListFragment(status);
        Bundle bundle = new Bundle();
        bundle.putInt("roadRescueId", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_rorder_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The constructor value is the fallback, so the argument wins when both are present.
        status = getArguments().getInt("roadRescueId", status);

        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty; list fills it with the first page that comes back.
        adapter = new WOrderListAdapter(getContext(), new ArrayList<>(), R.layout.item_worder_list);
        rvProductRecyclerView.setAdapter(adapter);

        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        // Retrying from the empty or error view goes through initData, so it waits for a location
        // fix again before asking for page 1.
        msvStatusView.setEmptyClickListener(view -> {
            initData();
        });
        msvStatusView.setErrorClickListener(view -> {
            initData();
        });
    }

    @Override
    public void initData() {
        isRefresh = true;
        pageNumber = 1;
        // Wait in the background until a location fix is available, then load the first page
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Polls once a second while the page is there. Only a latitude above 0.0001
                    // counts as a fix, so 0 and any negative latitude (e.g. -33.9) keep it waiting.
                    while (getActivity() != null) {
                        sleep(1000);
                        if (latitude > 0.0001) {
                            // Both values are set again just before the request, in case a refresh
                            // or load-more changed them while the thread slept.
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

    private void getData() {
        // Runs on the UI thread because initData calls this from a background thread, and it
        // touches views through showLoading. That thread may get here after the page or its view
        // has gone; then nothing is asked for.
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
                // Every request carries the same six keys, and only pageNumber changes between
                // pages.
                Map<String, Object> map = new HashMap<>();
                map.put("authentication", UserSP.get().getToken());
                map.put("latitude", latitude);
                map.put("longitude", longitude);
                map.put("pageNumber", pageNumber);
                map.put("pageSize", pageSize);
                map.put("orderStatus", status);
                // isRefresh is derived from the page here again, so the reply is routed by the
                // page actually requested. Only page 1 shows the full-screen loading view.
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
    public void initListener() {
        super.initListener();

        // The itemClick and setOut callbacks build the same bundle and both open the detail screen
        // with intentType 2. washCarUponConfirmed does nothing here.
        adapter.setListener(new WOrderListAdapter.MyListener() {
            @Override
            public void itemClick(AWashCarOrderResult result, int position) {
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putInt("id", result.getId());
                bundle.putString("addr", address);
                bundle.putString("userIm", result.getUserIm());
                bundle.putInt("intentType", 2);
                startActivity(WOrderDetailActivity.class, bundle);
            }

            @Override

            public void setOut(AWashCarOrderResult result, int position) {
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putInt("id", result.getId());
                bundle.putString("addr", address);
                bundle.putString("userIm", result.getUserIm());
                bundle.putInt("intentType", 2);
                startActivity(WOrderDetailActivity.class, bundle);
            }

            @Override
            public void chat(AWashCarOrderResult result, int position) {
                gotoChat(result);
            }

            @Override
            public void lookComment(AWashCarOrderResult result, int position) {
                // The comment screen gets intentType 1, and unlike the detail screen it receives
                // no address or IM id.
                Bundle bundle = new Bundle();
                bundle.putInt("id", result.getId());
                bundle.putInt("intentType", 1);
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                startActivity(WCommentActivity.class, bundle);
            }

            @Override
            public void daohang(AWashCarOrderResult result, int position) {
                // The route starts at this screen's latitude, longitude and address and ends at
                // the order's coordinates and address detail.
                navigation(latitude, longitude, address, result.getLatitude(), result.getLongitude(), result.getAddressDetail());
            }

            @Override
            public void call(AWashCarOrderResult result, int position) {
                callPhoneDialog(result.getPhone());
            }

            @Override
            public void washCarUponConfirmed(AWashCarOrderResult result, int position) {

            }
        });
    }

    /**
     * The number is dialled only after the user confirms. The right button closes the dialog and
     * passes "tel:" plus the number to call, for example "tel:13800000000".
     */
    private void callPhoneDialog(String number) {
        TakeOrderDialog confirmDialog = new TakeOrderDialog(getActivity());
        confirmDialog.setTitle("确定拨打客户电话吗?");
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
                call("tel:" + number);

            }
        });
        confirmDialog.show();
    }

    @Override
    public void detail(AWashCarOrderResult result) {

    }

    @Override
    public void failure(String msg) {
        // Hides the loading indicator and shows the server message. listFailure builds on this for
        // page requests.
        dismissLoading();
        toast(msg);
    }

    /**
     * A page request failed: its spinner stops, a failed first page shows the error view with its
     * retry, and a failed later page is asked for again by the next load-more.
     */
    public void listFailure(String msg) {
        failure(msg);
        // complete(), which the presenter calls next, stops the spinner.
        if (isRefresh) {
            msvStatusView.showError();
        } else {
            // Undoes the increment made by onLoadMore. For example, if page 3 fails, pageNumber
            // goes back to 2, so the next load-more asks for 3 again.
            pageNumber--;
        }
    }

    @Override
    public void washCarUponConfirmed(String msg) {

    }

    @Override
    public void setOut(String msg) {
        // After the status change succeeds, the list reloads from page 1 so the changed order
        // shows its new state.
        dismissLoading();
        toast(msg);
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the reply as an append and moves to the next page. For example, pageNumber 2
        // becomes 3 before getData sends it.
        isRefresh = false;
        pageNumber = pageNumber + 1;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts at page 1 and replaces the list when the reply
        // arrives.
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public void fetchData() {
        // Lazy loading goes through the same location wait as a retry.
        initData();
    }


    @Override
    public void list(List<AWashCarOrderResult> list) {
        // The spinner that gets stopped matches the kind of request, so a load-more reply never
        // ends a pull-to-refresh animation.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            // On a refresh, an empty or null page switches to the empty view.
            if (list == null || list.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                // The adapter is cleared only when a non-empty first page arrives, and then that
                // page replaces it.
                adapter.clear();
                adapter.addAll(list);
            }
        } else {
            msvStatusView.showContent();
            // A later page goes after the last item already shown.
            adapter.addAllAt(adapter.getItemCount(), list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void complete() {

        // Called after a request ends, whatever the outcome. It stops the same spinner that list
        // would stop, based on the last request kind.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected WOrderListPresenter createPresenter() {
        return new WOrderListPresenter();
    }

    private void ridersetOut(AWashCarOrderResult result) {
        TakeOrderDialog confirmDialog = new TakeOrderDialog(Objects.requireNonNull(getContext()));
        confirmDialog.setTitle("确定出发吗?");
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
                // The request carries the token, the order id and type 1. showLoading covers the
                // wait until a response reaches the view.
                Map<String, Object> map = new HashMap<>();
                map.put("authentication", UserSP.get().getToken());
                map.put("orderId", result.getId());
                map.put("type", 1);
                showLoading();
                mPresenter.setOut(RequestUtils.generateRequestBody(map));
            }
        });
        confirmDialog.show();
    }

    private void gotoChat(AWashCarOrderResult result) {
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(result.getUserIm());
        // An empty or null user name becomes an empty chat title.
        info.setChatName(!TextUtils.isEmpty(result.getUserName()) ? result.getUserName() : "");
        // The chat screen is started from the application context, not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed for the start to be allowed.
        Intent intent = new Intent(App.getInstance(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    private void navigation(double curLatitude, double curLongitude, String curAddress, double shopLatitude, double shopLongitude, String shopAddress) {
        BottomSheetListDialog dialog = new BottomSheetListDialog(getContext());
        // Item positions 0, 1 and 2 map to the three map apps in the order listed, and the switch
        // below relies on that order.
        dialog.setItem("百度地图", "高德地图", "腾讯地图");
        dialog.setItemClickListener((view, item, position) -> {
            switch (position) {
                case 0:
                    // Each app is opened only if it is installed; otherwise a toast tells the user
                    // it is missing. In every case the sheet closes after a choice.
                    if (MapUtil.isBaiduMapInstalled()) {
                        MapUtil.openBaiDuNavi(getActivity(), curLatitude, curLongitude, curAddress, shopLatitude, shopLongitude, shopAddress);
                    } else {
                        ToastUtil.showToast("尚未安装百度地图");
                    }
                    break;
                case 1:
                    if (MapUtil.isGdMapInstalled()) {
                        MapUtil.openGaoDeNavi(getActivity(), curLatitude, curLongitude, curAddress, shopLatitude, shopLongitude, shopAddress);
                    } else {
                        ToastUtil.showToast("尚未安装高德地图");
                    }
                    break;
                case 2:
                    if (MapUtil.isTencentMapInstalled()) {
                        MapUtil.openTencentMap(getActivity(), curLatitude, curLongitude, curAddress, shopLatitude, shopLongitude, shopAddress);
                    } else {
                        ToastUtil.showToast("尚未安装腾讯地图");
                    }
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        });
        // The dialog is created fresh on each call, so this check normally falls through to
        // show().
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }
}
