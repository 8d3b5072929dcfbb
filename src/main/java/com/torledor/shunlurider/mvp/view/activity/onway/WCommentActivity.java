/*
 * Shows one order's summary next to its user comments, and lets the rider reply to or delete a
 * reply on a comment. initData fires two requests at once: the order detail (wash-car or
 * road-rescue, chosen by intentType) and the comment list. Their results come back through detail
 * or rescueDetail and commentlist. A successful reply or delete calls initData again, so the order
 * and comments are refetched together. The order id, type and position come only from the
 * launching intent and never change afterward.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.CommentCarListAdapter;
import com.torledor.shunlurider.adapter.OrderCommentListAdapter;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WCommentContract;
import com.torledor.shunlurider.mvp.presenter.onway.OrderCarCommentPresenter;
import com.torledor.shunlurider.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看评价：订单概要和用户评价，骑手可回复或删除回复。
 * Extras: "id" order id, "intentType" 1 洗车 / 2 道路救援, "latitude"/"longitude".
 */
public class WCommentActivity extends BaseMvpActivity<OrderCarCommentPresenter> implements WCommentContract.View {

    private final WCommentActivity self = this;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_car_title)
    TextView tvCarTitle;
    @BindView(R.id.rv_client_car)
    RecyclerView rvClientCar;
    @BindView(R.id.multi_status_view)
    MultiStatusView multiStatusView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    /**
     * Zero when the extra is missing, since getInt falls back to 0.
     */
    private int orderId;
    /**
     * 2 means road-rescue; any other value is treated as wash-car.
     */
    private int intentType = 1;
    /**
     * Sent with the detail request; default to 0.0 when absent.
     */
    private double lat, lng;
    private CommentCarListAdapter carAdapter;
    private OrderCommentListAdapter commentAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wcomment;
    }

    @Override
    public OrderCarCommentPresenter createPresenter() {
        return new OrderCarCommentPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With no extras at all, the defaults above stay in place.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getInt("id");
            intentType = extras.getInt("intentType", 1);
            lat = extras.getDouble("latitude");
            lng = extras.getDouble("longitude");
        }
        carAdapter = new CommentCarListAdapter(self, new ArrayList<>(), R.layout.item_comment_car);
        rvClientCar.setLayoutManager(new LinearLayoutManager(self));
        // Both lists sit inside a scrolling page, so their own nested scrolling is turned off.
        rvClientCar.setNestedScrollingEnabled(false);
        rvClientCar.setAdapter(carAdapter);

        commentAdapter = new OrderCommentListAdapter(self, new ArrayList<>(), R.layout.item_order_comment);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setAdapter(commentAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(v -> finish());
        // Tapping the empty state retries only the comment list, not the order detail.
        multiStatusView.setEmptyClickListener(v -> getComment());
        // itemClick is left empty, so tapping a comment itself does nothing.
        commentAdapter.setListener(new OrderCommentListAdapter.MyListener() {
            @Override
            public void itemClick(CommentResult data, int position) {
            }

            @Override
            public void riderReply(CommentResult data, int position) {
                showReplyDialog(data);
            }

            @Override
            public void deleReply(CommentResult data, int position) {
                // Deletes at once with no confirmation, using the comment's id.
                sendRiderReplyDelete(data.getId());
            }
        });
    }

    /**
     * 订单详情和评价列表一起加载；回复或删除成功后再次调用刷新
     */
    @Override
    public void initData() {
        // Runs both at first start and after each reply or delete, so the whole page reloads.
        super.initData();
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("latitude", lat);
        map.put("longitude", lng);
        showLoading();
        // The id goes under a different key depending on the order type, and a different presenter
        // call is made.
        if (intentType == 2) {
            map.put("roadRescueOrderId", orderId);
            mPresenter.rescueDetail(RequestUtils.generateRequestBody(map));
        } else {
            map.put("washCarOrderId", orderId);
            mPresenter.detail(RequestUtils.generateRequestBody(map));
        }
        // Starts at the same time as the detail request, not after it.
        getComment();
    }

    /**
     * 评价列表，只取第一页（最多100条）
     */
    private void getComment() {
        // One request with a fixed page of 100; later comments are never fetched.
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("orderId", orderId);
        map.put("orderType", intentType);
        map.put("pageNumber", 1);
        map.put("pageSize", 100);
        // Sets the list area to its loading state, separate from the full-screen loading dialog.
        multiStatusView.showLoading();
        mPresenter.CommentList(RequestUtils.generateRequestBody(map));
    }

    private void showReplyDialog(CommentResult data) {
        // A fresh view is inflated each time, so the input starts empty on every open.
        View view = LayoutInflater.from(self).inflate(R.layout.dialog_reply, null);
        EditText etReply = view.findViewById(R.id.et_reply);
        new AlertDialog.Builder(self)
                .setTitle("回复评价")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String content = etReply.getText().toString().trim();
                    // An empty reply only shows a toast; the dialog still closes, so the user must
                    // reopen it.
                    if (TextUtils.isEmpty(content)) {
                        toast("请输入回复信息");
                        return;
                    }
                    sendRiderReply(content, data.getId());
                })
                .show();
    }

    /**
     * 回复评价，成功后 riderReply 刷新
     */
    private void sendRiderReply(String replyContent, int commentId) {
        // Sends the reply text against the comment id; riderReply receives the result.
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("replyContent", replyContent);
        map.put("commentId", commentId);
        showLoading();
        mPresenter.riderReply(RequestUtils.generateRequestBody(map));
    }

    /**
     * 删除回复，成功后 deleteReply 刷新
     */
    private void sendRiderReplyDelete(int commentId) {
        // Sends only the comment id; deleteReply receives the result.
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("commentId", commentId);
        showLoading();
        mPresenter.deleteReply(RequestUtils.generateRequestBody(map));
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        // Any failed request clears the list's loading state so it does not spin forever.
        multiStatusView.showContent();
        toast(msg);
    }

    @Override
    public void commentlist(List<CommentResult> list) {
        dismissLoading();
        // The adapter gets the list as is, null included; only the status view treats null and
        // empty alike.
        commentAdapter.setData(list);
        if (list == null || list.isEmpty()) {
            multiStatusView.showEmpty();
        } else {
            multiStatusView.showContent();
        }
    }

    @Override
    public void riderReply(String msg) {
        toast(msg);
        dismissLoading();
        initData();
    }

    @Override
    public void deleteReply(String msg) {
        toast(msg);
        dismissLoading();
        initData();
    }

    @Override
    public void detail(AWashCarOrderResult result) {
        dismissLoading();
        // Wash-car orders list their items in the car list and hide the single car line.
        showOrder(result.getOrderStatus(), result.getOrderSn(), result.getUserName(), result.getAddressDetail(), result.getAmount());
        tvCarTitle.setVisibility(View.GONE);
        rvClientCar.setVisibility(View.VISIBLE);
        carAdapter.setData(result.getWashCarOrderItems());
    }

    @Override
    public void rescueDetail(RescueOrderResult result) {
        dismissLoading();
        showOrder(result.getOrderStatus(), result.getOrderSn(), result.getUserName(), result.getAddressDetail(), result.getAmount());
        rvClientCar.setVisibility(View.GONE);
        tvCarTitle.setVisibility(View.VISIBLE);
        // Rescue orders show one car as "brand—model  车牌号：plate" in place of the list.
        tvCarTitle.setText(String.format("%s—%s  车牌号：%s", result.getBrandName(), result.getModel(), result.getCarNum()));
    }

    /**
     * Maps status codes 1 to 8 to labels; for 3 the chain leaves 已出发, and a code outside 1 to 8
     * leaves the label empty.
     */
    private void showOrder(int orderStatus, String orderSn, String userName, String address, String amount) {
        String status = "";
        // Each line keeps the earlier value unless its code matches, so at most one assignment
        // changes it.
        status = orderStatus == 1 ? "待支付" : status;
        status = orderStatus == 2 ? "待接单" : status;
        status = orderStatus == 3 ? "已出发" : status;
        status = orderStatus == 4 ? "待确认" : status;
        status = orderStatus == 5 ? "待评价" : status;
        status = orderStatus == 6 ? "已评价" : status;
        status = orderStatus == 7 ? "已关闭" : status;
        status = orderStatus == 8 ? "已接单" : status;
        tvOrderStatus.setText(status);
        tvOrderNumber.setText(String.format("订单编号：%s", orderSn));
        tvClientName.setText(String.format("客户：%s", userName));
        tvAddress.setText(String.format("地址：%s", address));
        // The amount is shown as given after the currency sign, with no formatting.
        tvOrderPrice.setText(String.format("¥ %s", amount));
    }
}
