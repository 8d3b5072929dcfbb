/*
 * Shows one road-rescue order together with its customer comments, and lets the rider act on the
 * order and reply to comments. The intent extras give a position, an order id and a type.
 * `initData` uses them to request the order detail and the comment list from the presenter, which
 * answers through the view callbacks. `detail` stores the returned order in `orderResult`, which
 * the click handlers and navigation then read. Each action callback toasts its message and calls
 * `initData` again, so the screen reloads from the server after every change. The hidden `MapView`
 * still gets every lifecycle call the activity receives.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.torledor.go.common.dialog.BottomSheetListDialog;
import com.torledor.go.common.dialog.PromptDialog;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.ClearEditText;
import com.torledor.go.common.widget.CountDownTextView;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.ROrderListAdapter;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.entity.onway.vo.Pic;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.entity.onway.vo.WashCarPic;
import com.torledor.shunlurider.mvp.contract.onway.WRContract;
import com.torledor.shunlurider.mvp.presenter.onway.ROrderCommentPresenter;
import com.torledor.shunlurider.util.MapUtil;
import com.torledor.shunlurider.util.RequestUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends BaseMvpActivity<ROrderCommentPresenter> implements WRContract.RcommentView, TextView.OnEditorActionListener {
    /**
     * Kept so anonymous listeners and adapters can pass the activity itself, where `this` would
     * mean the inner object.
     */
    private final CommentActivity self = this;
    /**
     * Sent as `orderType` in the comment request; `initView` overwrites this default with the
     * intent's `intentType` extra.
     */
    private int intentType = 1;
    /**
     * Position taken from the intent extras and sent with the detail and accept requests, and
     * passed to the map-app helpers.
     */
    private double lat, lng;
    private List<String> carList;
    private ROrderListAdapter CommentAdapter;
    private AMap aMap;
    private BaseQuickAdapter carAdapter;
    private TextView mLocationErrText;

    /**
     * Border colour of the location-accuracy circle, with alpha 180 of 255.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * Fill colour of the accuracy circle, with alpha 10 of 255, so it is almost transparent.
     */
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.cv_order_status)
    CardView cvOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_distance)
    TextView tvOrderDistance;
    @BindView(R.id.ll_order_operate)
    LinearLayout llOrderOperate;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvProductRecyclerView;
    @BindView(R.id.tv_order_pay_date)
    TextView tvOrderPayDate;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_client_phone)
    TextView tvClientPhone;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_create_date)
    TextView tvOrderCreateDate;
    @BindView(R.id.tv_date_or_address)
    TextView tvDateOrAddress;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_order_reason)
    TextView tvOrderReason;
    @BindView(R.id.tv_total_distance)
    TextView tvTotalDistance;
    @BindView(R.id.tv_take_order)
    TextView tvTakeOrder;
    @BindView(R.id.ll_comment_operate)
    LinearLayout llCommentOperate;
    @BindView(R.id.tv_car_number_plate)
    TextView tvCarNumber;
    @BindView(R.id.tv_car_title)
    TextView tvCarTitle;
    @BindView(R.id.iv_car_brand)
    ImageView tvCarBrand;
    @BindView(R.id.rv_car_image)
    RecyclerView tvCarImage;
    @BindView(R.id.rv_client_car)
    RecyclerView rv_client_car;

    @BindView(R.id.tv_layout_order_remark)
    CardView tvlayoutorderremark;
    @BindView(R.id.layout_rv_order_comment)
    CardView layoutrvordercomment;
    @BindView(R.id.layout_car)
    CardView layout_car;
    @BindView(R.id.layout_tv_order_comptele)
    CardView tvordercomptele;
    @BindView(R.id.multi_status_view)
    MultiStatusView multiStatusView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rorder_detail;
    }

    @Override
    public ROrderCommentPresenter createPresenter() {
        return new ROrderCommentPresenter();
    }

    /**
     * Order id from the `id` extra; used by the detail, comment-list and accept requests.
     */
    private int orderId;
    /**
     * Null until the first `detail` callback, and replaced on each later one; click handlers and
     * `navigation` read it.
     */
    RescueOrderResult orderResult;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets white status-bar colour with dark icons, matching the white toolbar set below.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        toolbar.setBgColor(ContextCompat.getColor(this, R.color.white));
        // `MapView` needs `onCreate` with the saved state before `init` calls `getMap`, so this
        // order must stay.
        mapView.onCreate(savedInstanceState);
        mapView.setVisibility(View.GONE);
        init();
        toolbar.setTitle("查看评论");
        // Assumes the launching intent carries extras. A missing key reads as 0, so a missing
        // `intentType` replaces the default of 1 with 0.
        Bundle extras = getIntent().getExtras();
        lat = extras.getDouble("latitude");
        lng = extras.getDouble("longitude");
        orderId = extras.getInt("id");
        intentType = extras.getInt("intentType");
    }

    @Override
    public void initData() {
        super.initData();
        // Detail request body: user token, current position and order id; `onResume` builds the
        // same body.
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("latitude", lat);
        map.put("longitude", lng);
        map.put("roadRescueOrderId", orderId);
        // The loading indicator shown here is dismissed by `detail` or `failure`; the comment
        // request does not touch it.
        showLoading();
        mPresenter.detail(RequestUtils.generateRequestBody(map));
        // Runs in parallel with the detail request; each answer fills its own part of the screen,
        // in whatever order they arrive.
        getcomment();
    }

    /**
     * Requests only the first page, with a page size of 100, for this order id and order type.
     */
    void getcomment() {
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("orderId", orderId);
        map.put("orderType", intentType);
        map.put("pageNumber", 1);
        map.put("pageSize", 100);
        mPresenter.CommentList(RequestUtils.generateRequestBody(map));
    }

    /**
     * Every branch reads orderResult, which is only set once detail() has delivered a result, so
     * until then a tap does nothing.
     */
    @OnClick({R.id.tv_call_phone, R.id.tv_navigation, R.id.tv_take_order, R.id.tv_look_comment, R.id.tv_order_reason, R.id.tv_order_operate})
    public void onViewClicked(View view) {
        if (orderResult == null) return;
        switch (view.getId()) {
            case R.id.tv_call_phone:
                callPhone(orderResult.getPhone());
                break;
            // Opens `WOrderDetailActivity` with the same extra keys `initView` reads, using the
            // loaded order's id and a fixed `intentType` of 1.
            case R.id.tv_look_comment:
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", lat);
                bundle.putDouble("longitude", lng);
                bundle.putInt("id", orderResult.getId());
                bundle.putInt("intentType", 1);
                startActivity(WOrderDetailActivity.class, bundle);
                break;
            case R.id.tv_navigation:
                navigation();
                break;
            // The action depends on the order status. Status 2 asks to accept the order, and 8
            // asks to confirm setting out. Statuses 3 and 4 open `OrderConfirmActivity` with
            // second argument 1 or 2. Statuses 5 to 7 hide the button.
            case R.id.tv_take_order:
                if (orderResult.getOrderStatus() == 2) {
                    recevi(orderResult);
                } else if (orderResult.getOrderStatus() == 8) {
                    ridersetOut(orderResult);
                } else if (orderResult.getOrderStatus() == 3) {
                    OrderConfirmActivity.toThisActivity(self, orderResult.getId(), 1, 2, lat, lng);
                } else if (orderResult.getOrderStatus() == 4) {
                    OrderConfirmActivity.toThisActivity(self, orderResult.getId(), 2, 2, lat, lng);
                } else if (orderResult.getOrderStatus() == 5 || orderResult.getOrderStatus() == 6 || orderResult.getOrderStatus() == 7) {
                    tvTakeOrder.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills `carImage` with a horizontal row of `Pic` images; each load shows the launcher icon on
     * error.
     */
    private void initCarImage(RecyclerView carImage, List<Pic> carPics) {
        BaseQuickAdapter carAdapter = new BaseQuickAdapter<Pic, BaseViewHolder>(R.layout.item_car_image, carPics) {
            @Override
            protected void convert(BaseViewHolder helper, Pic item) {
                Glide.with(mContext)
                        .load(item.getImage())
                        .apply(new RequestOptions().error(R.mipmap.ic_launcher))
                        .into((ImageView) helper.getView(R.id.iv_image));
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        carImage.setLayoutManager(layoutManager);
        carImage.setAdapter(carAdapter);
    }


    @Override
    public void failure(String msg) {
        // Only hides the loading indicator; `orderResult` and the views keep whatever the last
        // successful `detail` set.
        dismissLoading();
    }

    /**
     * Fills every order field from `result` and picks the action-button label and the status text
     * from the order status. It also estimates an arrival time and hides cards that this screen
     * does not show.
     */
    @Override
    public void detail(RescueOrderResult result) {
        dismissLoading();
        // Stored before the views are filled, which enables the click handlers.
        orderResult = result;
        tvClientName.setText(String.format("客户：%s", result.getUserName()));
        tvClientPhone.setText(String.format("电话：%s", result.getPhone()));
        // The amount goes through `String.valueOf`, so it shows in Java's default number form
        // after the currency sign.
        tvOrderPrice.setText(String.format("¥ %s", String.valueOf(result.getAmount())));
        tvOrderDistance.setText(result.getDistance());
        tvOrderRemark.setText(result.getBuyerNote());
        tvOrderNumber.setText(String.format("订单编号：%s", result.getOrderSn()));
        tvOrderCreateDate.setText(String.format("创建时间：%s", result.getOrderTime()));
        tvOrderPayDate.setText(String.format("付款时间：%s", result.getPayTime()));

        tvAddress.setText(result.getAddressDetail());
        tvDateOrAddress.setText(result.getTargetAdress());

        // any pay type other than 2, 3 or 4 is shown as WeChat
        String payWay = "微信";
        if (result.getPayType() == 2)
            payWay = "支付宝";
        if (result.getPayType() == 3)
            payWay = "其他";
        if (result.getPayType() == 4)
            payWay = "余额";
        tvOrderPayWay.setText(String.format("付款方式：%s", payWay));


        // Only statuses 2, 8, 3 and 4 get a label and a visible button. These are the same
        // statuses `onViewClicked` acts on, apart from 5 to 7, which it only hides.
        boolean canTakeOrder = false;
        if (result.getOrderStatus() == 2) {
            tvTakeOrder.setText("接单");
            canTakeOrder = true;
        }
        if (result.getOrderStatus() == 8) {
            tvTakeOrder.setText("确认出发");
            canTakeOrder = true;
        }
        if (result.getOrderStatus() == 3) {
            tvTakeOrder.setText("确认到达");
            canTakeOrder = true;
        }
        if (result.getOrderStatus() == 4) {
            tvTakeOrder.setText("确认完成");
            canTakeOrder = true;
        }
        // `INVISIBLE` rather than `GONE` keeps the button's space in the layout.
        if (canTakeOrder)
            tvTakeOrder.setVisibility(View.VISIBLE);
        else
            tvTakeOrder.setVisibility(View.INVISIBLE);

        tvCarNumber.setText(result.getCarNum());
        tvCarTitle.setText(result.getBrandName() + "-" + result.getModel());
        Glide.with(this)
                .load(result.getLogo())
                .apply(new RequestOptions().error(R.mipmap.ic_launcher))
                .into(tvCarBrand);

        // Rebuilds the car-image list from the order's rescue pictures on every detail result.
        showCarInfo(result.getRoadRescuePics());

        String distance = result.getDistance();
        // Removes "km" before "m". For example "12.5km" becomes "12.5" and "800m" becomes "800".
        // Removing "m" first would leave "12.5k", which `parseDouble` rejects.
        distance = distance.replace("km", "").replace("m", "");
        // travel time in hours at 40 km/h, a distance in metres taken as thousandths of a km
        double time = Double.parseDouble(distance) / (result.getDistance().endsWith("km") ? 40 : 40000);

        // The arrival line starts hidden and is shown only for status 3; otherwise a refresh after
        // a status change would keep an old estimate.
        cvOrderStatus.setVisibility(View.VISIBLE);
        tvArriveTime.setVisibility(View.GONE);
        if (result.getOrderStatus() == 3) {
            Date nowDate = new Date();
            // Hours become whole minutes by truncation, then milliseconds in long arithmetic. For
            // "12.5km": 0.3125 h gives 18.75, truncated to 18 minutes, so 1,080,000 ms is added.
            // For "800m": 0.02 h gives 1.2, so 1 minute.
            Date date = new Date(nowDate.getTime() + (int) (time * 60) * 60L * 1000L);
            // A 24-hour pattern; the formatted text has a trailing space before it is joined into
            // the label.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm ");

            tvArriveTime.setVisibility(View.VISIBLE);
            String arive = sdf.format(date);
            tvArriveTime.setText("预计" + arive + "到达");
        }

        // Each line overrides the previous one only when its code matches. Codes 1 to 8 each get a
        // label; any other code leaves the text empty.
        String status = "";
        status = result.getOrderStatus() == 1 ? "待支付" : status;
        status = result.getOrderStatus() == 2 ? "待接单" : status;
        status = result.getOrderStatus() == 3 ? "已出发" : status;
        status = result.getOrderStatus() == 4 ? "待确认" : status;
        status = result.getOrderStatus() == 5 ? "待评价" : status;
        status = result.getOrderStatus() == 6 ? "已评价" : status;
        status = result.getOrderStatus() == 7 ? "已关闭" : status;
        status = result.getOrderStatus() == 8 ? "已接单" : status;

        tvOrderStatus.setText(status);

        // For these two rescue types the target-address line is hidden. It is never made visible
        // again here, which is possible because each refresh recreates nothing in the layout.
        if (result.getRoadRescueName().equals("搭电") || result.getRoadRescueName().equals("换胎"))
            tvDateOrAddress.setVisibility(View.GONE);

        // These three cards are hidden unconditionally on every detail result, after the car list
        // was filled.
        tvordercomptele.setVisibility(View.GONE);
        tvlayoutorderremark.setVisibility(View.GONE);
        layout_car.setVisibility(View.GONE);
    }


    /**
     * Called after an accept request succeeds; `initData` reloads detail and comments so the
     * button and status match the new state.
     */
    @Override
    public void receive(String msg) {
        toast(msg);
        dismissLoading();
        initData();
    }


    /**
     * Result of the set-out request; it refreshes the whole screen the same way as `receive`.
     */
    @Override
    public void setOut(String msg) {
        toast(msg);
        dismissLoading();
        initData();
    }



    @Override
    public void list(List<RescueOrderResult> result) {
    }


    /**
     * Required by the view contract; it follows the same toast, dismiss and reload pattern.
     */
    @Override
    public void washCarUponConfirmed(String msg) {
        toast(msg);
        dismissLoading();
        initData();
    }



    /**
     * Builds a new adapter on each call and replaces the previous one, so each reload after a
     * reply or delete redraws the whole list.
     */
    @Override
    public void commentlist(List<CommentResult> result) {
        BaseQuickAdapter commentAdapter = new BaseQuickAdapter<CommentResult, BaseViewHolder>(R.layout.item_comment_list, result) {
            @Override
            protected void convert(BaseViewHolder helper, CommentResult item) {
                Glide.with(mContext)
                        .load(item.getUserAvatar())
                        .apply(new RequestOptions().error(R.mipmap.ic_launcher))
                        .into((ImageView) helper.getView(R.id.comment_riderAvatar));

                Glide.with(mContext)
                        .load(item.getRiderAvatar())
                        .apply(new RequestOptions().error(R.mipmap.ic_launcher))
                        .into((ImageView) helper.getView(R.id.comment_riderAvatar));

                helper.setText(R.id.comment_content, item.getContent());
                // An empty nickname or rider name is shown as the placeholder "未设置".
                String nickName = item.getNickName();
                nickName = nickName.equals("") ? "未设置" : nickName;
                ClearEditText clearEditText = helper.getView(R.id.et_reply);
                // The activity handles the editor action of every row's reply field; see
                // `onEditorAction`.
                clearEditText.setOnEditorActionListener(self);
                helper.setText(R.id.comment_nickName, nickName);
                helper.setText(R.id.comment_replyContent, item.getReplyContent());
                String riderName = item.getRiderName();
                riderName = riderName.equals("") ? "未设置" : riderName;

                // A comment without a reply hides both the reply display and the reply editor,
                // which leaves the reply button. A comment with a reply hides the button and the
                // editor. Each row sets both, as a recycled row keeps what it last showed.
                if (item.getReplyContent().isEmpty() || item.getReplyContent().equals("")) {
                    helper.getView(R.id.layout_reply).setVisibility(View.GONE);
                    helper.getView(R.id.layout_reply_comment).setVisibility(View.GONE);
                    helper.getView(R.id.layout_reply_button).setVisibility(View.VISIBLE);
                    helper.getView(R.id.comment_reply_button).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.layout_reply_button).setVisibility(View.GONE);
                    helper.getView(R.id.layout_reply_comment).setVisibility(View.GONE);
                    helper.getView(R.id.layout_reply).setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.comment_riderName, riderName);

                // The reply button carries its row's editor layout as a tag, so one listener can
                // reveal the right editor. Because views are recycled, the tag is reset in every
                // `convert`.
                TextView commentReplyComment = helper.getView(R.id.comment_reply_button);
                commentReplyComment.setTag(helper.getView(R.id.layout_reply_comment));
                helper.getView(R.id.comment_reply_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinearLayout replyLayout = (LinearLayout) v.getTag();
                        replyLayout.setVisibility(View.VISIBLE);
                        v.setVisibility(View.GONE);
                    }
                });

                // The delete control carries the row's comment, so the click sends that comment's
                // id.
                CountDownTextView tv_cancel = helper.getView(R.id.comment_reply_delete);
                tv_cancel.setTag(item);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentResult result = (CommentResult) v.getTag();
                        sendRiderReplyDelete(result.getId());
                    }
                });
                // Two keyed tags carry the row's reply field and its comment. The click reads both
                // at click time, not from the values captured when the row was bound.
                CountDownTextView tv_sure = helper.getView(R.id.comment_reply_sure);
                tv_sure.setTag(R.id.tag_first, helper.getView(R.id.et_reply));
                tv_sure.setTag(R.id.tag_second, item);
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentResult result = (CommentResult) v.getTag(R.id.tag_second);
                        ClearEditText etReply = (ClearEditText) v.getTag(R.id.tag_first);
                        String replyContent = etReply.getText().toString();
                        // Empty text only raises a toast; no request is sent.
                        if (replyContent.equals("")) {
                            toast("请输入回复信息");
                            return;
                        }
                        sendRiderReply(replyContent, result.getId());
                    }
                });
            }
        };
        // A vertical list; it is reassigned on every call, together with the adapter.
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvProductRecyclerView.setAdapter(commentAdapter);
    }


    /**
     * Sends the reply text for one comment id with the user token. The loading shown here is
     * dismissed by `riderReply`, or by `failure`.
     */
    void sendRiderReply(String replyContent, int commentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("replyContent", replyContent);
        map.put("commentId", commentId);
        showLoading();
        mPresenter.riderReply(RequestUtils.generateRequestBody(map));
    }

    /**
     * Removes the rider's reply from the given comment id; `deleteReply` handles the answer.
     */
    void sendRiderReplyDelete(int commentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("commentId", commentId);
        showLoading();
        mPresenter.deleteReply(RequestUtils.generateRequestBody(map));
    }


    /**
     * Reloads through `initData`, so the new reply shows and the row switches to its "has reply"
     * layout.
     */
    @Override
    public void riderReply(String msg) {
        toast(msg);
        dismissLoading();
        initData();
    }

    /**
     * After the reload, the comment no longer has reply content, so its row shows the reply button
     * again.
     */
    @Override
    public void deleteReply(String msg) {
        toast(msg);
        dismissLoading();
        initData();
    }



    @Override
    public void initListener() {
        super.initListener();
        // The toolbar's left action closes the screen.
        toolbar.setOnLeftClickListener(view -> finish());
    }

    /**
     * The null check makes `setUpMap` run only once per activity instance.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Turns on the map's own location layer, drawn with the style from `setupLocationStyle`,
        // at zoom level 16.
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        setupLocationStyle();
    }

    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        // Requests the detail again on each resume, without a loading indicator. This refreshes
        // the status when the rider returns from `OrderConfirmActivity` or another screen.
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("latitude", lat);
        map.put("longitude", lng);
        map.put("roadRescueOrderId", orderId);
        mPresenter.detail(RequestUtils.generateRequestBody(map));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Forwards the map's saved state, which `mapView.onCreate` reads back in `initView`.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    /**
     * Offers three map apps in a bottom sheet; item positions 0, 1 and 2 match the three labels in
     * order.
     */
    private void navigation() {
        BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        dialog.setItem("百度地图", "高德地图", "腾讯地图");
        dialog.setItemClickListener((view, item, position) -> {
            switch (position) {
                case 0:
                    if (MapUtil.isBaiduMapInstalled()) {
                        // Each choice first checks that the app is installed, or else shows a
                        // toast. It passes the intent's position, then the order's coordinates and
                        // address.
                        MapUtil.openBaiDuNavi(self, lat, lng, null, orderResult.getLatitude(), orderResult.getLongitude(), orderResult.getAddressDetail());
                    } else {
                        ToastUtil.showToast("尚未安装百度地图");
                    }
                    break;
                case 1:
                    if (MapUtil.isGdMapInstalled()) {
                        MapUtil.openGaoDeNavi(self, lat, lng, null, orderResult.getLatitude(), orderResult.getLongitude(), orderResult.getAddressDetail());
                    } else {
                        ToastUtil.showToast("尚未安装高德地图");
                    }
                    break;
                case 2:
                    if (MapUtil.isTencentMapInstalled()) {
                        MapUtil.openTencentMap(self, lat, lng, null, orderResult.getLatitude(), orderResult.getLongitude(), orderResult.getAddressDetail());
                    } else {
                        ToastUtil.showToast("尚未安装腾讯地图");
                    }
                    break;
                default:
                    break;
            }
            // The sheet closes after any choice, including when the app is not installed.
            dialog.dismiss();
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    /**
     * 确定接单
     */
    private void recevi(RescueOrderResult result) {
        // Asks for confirmation before accepting the order. Only the right button sends the
        // request, and it uses the activity's `orderId`, not `result`.
        PromptDialog dialog = new PromptDialog(this);
        dialog.setTitle("确定接单吗?");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View tv) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View tv) {
                dialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("authentication", UserSP.get().getToken());
                map.put("latitude", lat);
                map.put("longitude", lng);
                map.put("roadRescueOrderId", orderId);
                showLoading();
                mPresenter.receive(RequestUtils.generateRequestBody(map));
            }
        });
        dialog.show();
    }

    /**
     * 确认出发
     */
    private void ridersetOut(RescueOrderResult result) {
        // Asks for confirmation before setting out; the request sends the loaded order's id with a
        // fixed `type` of 2.
        PromptDialog dialog = new PromptDialog(this);
        dialog.setTitle("确定出发吗?");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View tv) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View tv) {
                dialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("authentication", UserSP.get().getToken());
                map.put("orderId", result.getId());
                map.put("type", 2);
                showLoading();
                mPresenter.setOut(RequestUtils.generateRequestBody(map));
            }
        });
        dialog.show();
    }


    /**
     * Stores the adapter in `carAdapter` and shows the pictures as a vertical list in
     * `tvCarImage`; each load shows the launcher icon on error.
     */
    private void showCarInfo(List<WashCarPic> washCarPics) {
        carAdapter = new BaseQuickAdapter<WashCarPic, BaseViewHolder>(R.layout.item_car_image, washCarPics) {
            @Override
            protected void convert(BaseViewHolder helper, WashCarPic item) {
                Glide.with(mContext)
                        .load(item.getImage())
                        .apply(new RequestOptions().error(R.mipmap.ic_launcher))
                        .into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> imagesList = new ArrayList<String>();
                        imagesList.add("https://ws1.sinaimg.cn/large/610dc034ly1fgepc1lpvfj20u011i0wv.jpg");
                        imagesList.add("https://ws1.sinaimg.cn/large/610dc034ly1fgdmpxi7erj20qy0qyjtr.jpg");
                        imagesList.add("https://ws1.sinaimg.cn/large/610dc034ly1fgchgnfn7dj20u00uvgnj.jpg");
                        imagesList.add("https://ws1.sinaimg.cn/large/610dc034ly1fgbbp94y9zj20u011idkf.jpg");
                        imagesList.add("/storage/emulated/0/DCIM/Camera/IMG_20170126_113019.jpg");
                        imagesList.add("/storage/emulated/0/DCIM/Camera/IMG_20170126_113014.jpg");
                        imagesList.add("/storage/emulated/0/DCIM/Camera/IMG_20170126_114018.jpg");
                        imagesList.add("/storage/emulated/0/DCIM/Camera/IMG_20171031_152627.jpg");
                    }

                });
            }
        };
        tvCarImage.setLayoutManager(new LinearLayoutManager(this));
        tvCarImage.setAdapter(carAdapter);
    }


    /**
     * `ACTION_DIAL` opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);

        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }


    /**
     * Shared by every reply field in the comment list. It toasts the typed text, and returning
     * true marks the action as handled, so the keyboard's default action does not run.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        toast(v.getText().toString());
        return true;
    }


}
