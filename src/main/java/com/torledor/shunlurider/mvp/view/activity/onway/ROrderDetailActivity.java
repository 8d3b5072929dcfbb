/*
 * Loads one road-rescue order and shows it to the rider: its customer, price, addresses, payment,
 * car photos, service photos and an action button whose label and effect depend on the order
 * status. initView reads the launch extras into lat, lng, addr, orderId, userIm and intentType.
 * getData, called from initData and from onResume, posts those values through the presenter. The
 * presenter's detail callback stores the order in orderResult and redraws the screen. Clicks then
 * read orderResult, so they rely on at least one detail response having arrived. The receive,
 * setOut and washCarUponConfirmed callbacks show the message, hide the loader and call initData,
 * which fetches the order again so the screen reflects the new status.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.mrmo.mimageviewerlib.MImageViewerActivity;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torledor.go.common.dialog.BottomSheetListDialog;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.app.App;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.entity.onway.vo.WashCarPic;
import com.torledor.shunlurider.mvp.contract.onway.WRContract;
import com.torledor.shunlurider.mvp.presenter.onway.OrderDetailPresenter;
import com.torledor.shunlurider.util.MapUtil;
import com.torledor.shunlurider.util.RequestUtils;
import com.torledor.shunlurider.widget.TakeOrderDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works as the View side of WRContract; OrderDetailPresenter, built in createPresenter, sends the
 * requests and calls back detail, receive, setOut or failure.
 */
public class ROrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements WRContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_order_operate)
    LinearLayout llOrderOperate;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_call_phone)
    TextView tvCall;
    @BindView(R.id.tv_client_phone)
    TextView tvClientPhone;
    @BindView(R.id.tv_date_or_address)
    TextView tvDateOrAddress;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomer;
    @BindView(R.id.tv_order_pay_date)
    TextView tvOrderPayDate;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_order_distance)
    TextView tvOrderDistance;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_reason)
    TextView tvOrderReason;
    @BindView(R.id.tv_total_distance)
    TextView tvTotalDistance;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_order_create_date)
    TextView tvOrderCreateDate;
    @BindView(R.id.tv_take_order)
    TextView tvTakeOrder;
    /**
     * Instant-messaging id of the customer, taken from the launch extras; gotoChat uses it as the
     * chat peer, while the chat name comes from orderResult.
     */
    private String userIm;
    /**
     * Selects the screen mode. 1 changes the title, hides the car card and fetches through detail;
     * any other value fetches through ordreDetail. initView overwrites it from the extras, and a
     * missing key reads as 0, which takes the non-1 path.
     */
    private int intentType = 1;
    @BindView(R.id.rv_car_image)
    RecyclerView tvCarImage;
    @BindView(R.id.iv_car_brand)
    ImageView tvCarBrand;
    @BindView(R.id.tv_car_number_plate)
    TextView tvCarNumber;
    @BindView(R.id.tv_car_title)
    TextView tvCarTitle;
    /**
     * Adapter for the order's car photos; showCarInfo replaces it with a fresh one on every detail
     * response.
     */
    private BaseQuickAdapter carAdapter;
    @BindView(R.id.ll3)
    LinearLayout linearLayout;
    @BindView(R.id.ll2)
    LinearLayout linearLayout2;
    @BindView(R.id.start)
    ImageView startIv;
    private List<String> carList;
    private AMap aMap;
    private TextView mLocationErrText;
    /**
     * Outer-instance reference used inside anonymous listeners and dialogs where this would mean
     * the inner object.
     */
    private final ROrderDetailActivity self = this;
    /**
     * Start address for navigation, from the extras.
     */
    private String addr;
    /**
     * Order id from the extras; the fetch and the take-order request send this value rather than
     * orderResult.getId().
     */
    private int orderId;
    /**
     * The rider's latitude and longitude from the extras. They go into every request body and
     * serve as the start point in navigation.
     */
    private double lat;
    private double lng;
    /**
     * The most recent order from detail; it stays null until the first response, and every click
     * branch dereferences it.
     */
    RescueOrderResult orderResult;
    @BindView(R.id.layout_car)
    CardView linearLayoutCustomer;
    @BindView(R.id.cv_order_status)
    CardView cvOrderStatus;
    @BindView(R.id.cc)
    LinearLayout linearLayoutcc;
    @BindView(R.id.ll_comment_operate)
    LinearLayout llCommentOperate;
    @BindView(R.id.arriveview)
    RecyclerView arriveview;
    @BindView(R.id.completeview)
    RecyclerView completeview;
    @BindView(R.id.arrivetime)
    TextView arrivetime;
    @BindView(R.id.completetime)
    TextView completetime;
    @BindView(R.id.arrive)
    LinearLayout arrive;
    @BindView(R.id.complete)
    LinearLayout complete;
    @BindView(R.id.arriveandcomplete)
    LinearLayout arriveandcomplete;
    @BindView(R.id.multi_status_view)
    MultiStatusView multiStatusView;

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Gives a white status bar with dark icons to match the white toolbar, and leaves keyboard
        // resizing alone.
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        toolbar.setBgColor(ContextCompat.getColor(this, R.color.white));
        // The map view must get onCreate with the saved state before init asks it for its AMap
        // object.
        mapView.onCreate(savedInstanceState);
        // Starts hidden; detail hides it again for rescue type 2 and never shows it.
        linearLayout.setVisibility(View.GONE);
        init();
        toolbar.setTitle("订单详情");

        // The caller must launch with extras; when getExtras returns null, the reads below throw a
        // NullPointerException.
        Bundle bundle = getIntent().getExtras();
        lat = bundle.getDouble("latitude");
        lng = bundle.getDouble("longitude");
        addr = bundle.getString("addr");
        orderId = bundle.getInt("id");
        userIm = bundle.getString("userIm");
        // Read last because the title set above depends on it; the title assigned a few lines
        // earlier is replaced in both branches.
        intentType = bundle.getInt("intentType");

        /**
         * intentType===1代表需求未接单页面
         */
        if (intentType == 1) {
            toolbar.setTitle("需求详情");
            linearLayoutCustomer.setVisibility(View.GONE);
        } else {
            toolbar.setTitle("订单详情");
        }
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    /**
     * Sends one fetch request. The body carries the session token, the rider's position and
     * orderId under roadRescueOrderId, and the answer arrives in detail or failure.
     */
    private void getData() {
        // 🚗 网络加载
        Map<String, Object> params = new HashMap<>();
        params.put("authentication", UserSP.get().getToken());
        params.put("latitude", lat);
        params.put("longitude", lng);
        params.put("roadRescueOrderId", orderId);
        // Mode 1 uses the presenter's detail request; every other mode uses ordreDetail with the
        // same parameters.
        if (intentType == 1) {
            mPresenter.detail(RequestUtils.generateRequestBody(params));
        } else {
            mPresenter.ordreDetail(RequestUtils.generateRequestBody(params));
        }
    }

    @OnClick({R.id.tv_call_phone, R.id.tv_customer_service, R.id.tv_look_comment, R.id.tv_navigation, R.id.tv_take_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_navigation:
                // Only rescue type 1 can navigate to the target address. For example, type 1 at
                // status 5 goes to the target coordinates, while type 1 at status 3 or 8, or any
                // other type at any status, goes to the order's own coordinates and address.
                if (orderResult.getRoadRescueId() == 1) {
                    if (orderResult.getOrderStatus() > 4 && orderResult.getOrderStatus() != 8) {
                        navigation(lat, lng, addr, orderResult.getTargetLatitude(), orderResult.getTargetLongitude(), orderResult.getTargetAdress());
                    } else {
                        navigation(lat, lng, addr, orderResult.getLatitude(), orderResult.getLongitude(), orderResult.getAddressDetail());

                    }
                } else {
                    navigation(lat, lng, addr, orderResult.getLatitude(), orderResult.getLongitude(), orderResult.getAddressDetail());
                }
                break;
            case R.id.tv_take_order:
                // The action button follows the status: 2 asks to take the order, 8 asks to set
                // out, 3 and 4 open the confirm screen, 6 opens the comment screen, and 7 hides
                // the button. Other statuses, such as 5, do nothing.
                if (orderResult.getOrderStatus() == 2) {
                    recevi(orderResult);
                } else if (orderResult.getOrderStatus() == 8) {
                    ridersetOut(orderResult);
                } else if (orderResult.getOrderStatus() == 3) {
                    // Status 3 passes 1 as the third argument and status 4 passes 2. Both pass the
                    // rider's position.
                    OrderConfirmActivity.toThisActivity(self, orderResult.getId(), 1, 2, lat, lng);
                } else if (orderResult.getOrderStatus() == 4) {
                    OrderConfirmActivity.toThisActivity(self, orderResult.getId(), 2, 2, lat, lng);
                } else if (orderResult.getOrderStatus() == 6) {
                    // Changes the label just before leaving for the comment screen; the next
                    // detail call after onResume sets it again.
                    tvTakeOrder.setText("查看");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", orderResult.getId());
                    bundle.putInt("intentType", 2);
                    bundle.putDouble("latitude", lat);
                    bundle.putDouble("longitude", lng);
                    startActivity(WCommentActivity.class, bundle);
                } else if (orderResult.getOrderStatus() == 7) {
                    tvTakeOrder.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tv_customer_service:
                // The chat peer id comes from the launch extras and the displayed name comes from
                // the loaded order.
                gotoChat(userIm, orderResult.getUserName());
                break;
            case R.id.tv_call_phone:
                callPhone(orderResult.getPhone());
                break;
            // Opens the comment screen with the same extras as the status-6 action: position,
            // order id and intentType 2.
            case R.id.tv_look_comment:
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", lat);
                bundle.putDouble("longitude", lng);
                bundle.putInt("id", orderResult.getId());
                bundle.putInt("intentType", 2);
                startActivity(WCommentActivity.class,bundle);
                break;
        }
    }

    private void initCarImage(RecyclerView carImage, List<String> list) {
        BaseQuickAdapter imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_image, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(mContext)
                        .load("")
                        .apply(new RequestOptions().error(R.mipmap.ic_launcher))
                        .into((ImageView) helper.getView(R.id.iv_image));
            }
        };
        // Lays the images out in one horizontal row instead of the four-column grid used for the
        // other photo lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        carImage.setLayoutManager(linearLayoutManager);
        carImage.setAdapter(imageAdapter);
    }

    @Override
    public void failure(String message) {
        dismissLoading();
    }

    @Override
    public void detail(RescueOrderResult rescueOrderResult) {
        // Reveals the content that onResume hid while the request was running.
        scrollView.setVisibility(View.VISIBLE);
        llOrderOperate.setVisibility(View.VISIBLE);
        orderResult = rescueOrderResult;
        tvClientName.setText(String.format("客户：%s", rescueOrderResult.getUserName()));
        tvClientPhone.setText(String.format("电话：%s", rescueOrderResult.getPhone()));
        // Amount, then service name in brackets. For example, amount 50.0 and service name X
        // produce "¥ 50.0（X)".
        tvOrderPrice.setText(String.format("%s（%s)", String.format("¥ %s", String.valueOf(rescueOrderResult.getAmount())), rescueOrderResult.getRoadRescueName()));
        tvOrderDistance.setText(rescueOrderResult.getDistance());
        tvOrderRemark.setText(rescueOrderResult.getBuyerNote());
        tvOrderNumber.setText(String.format("订单编号：%s", rescueOrderResult.getOrderSn()));
        tvOrderCreateDate.setText(String.format("创建时间：%s", rescueOrderResult.getOrderTime()));
        tvOrderPayDate.setText(String.format("付款时间：%s", rescueOrderResult.getPayTime()));
        tvAddress.setText(rescueOrderResult.getAddressDetail());
        tvDateOrAddress.setText(rescueOrderResult.getTargetAdress());
        // Rescue types 2 and 3 hide the second block and use a location pin as the start icon;
        // type 2 also hides the third block.
        if (rescueOrderResult.getRoadRescueId() ==2 || rescueOrderResult.getRoadRescueId() ==3 ) {
            if (rescueOrderResult.getRoadRescueId() ==2) linearLayout.setVisibility(View.GONE);

            linearLayout2.setVisibility(View.GONE);
            startIv.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.icon_location));
        }
        // Payment label chain: value 2 picks the first label, and 3 and 4 then overwrite it with
        // their own labels. Any other value, such as 1 or 0, keeps the default second label.
        String payWay= rescueOrderResult.getPayType()==2?"支付宝":"微信";
        payWay= rescueOrderResult.getPayType()==3?"其他":payWay;
        payWay= rescueOrderResult.getPayType()==4?"余额":payWay;
        tvOrderPayWay.setText(String.format("付款方式：%s", payWay));
        // Stays empty for a status not listed below, so the status text is blank in that case.
        String orderStatus = "";
        // Status 2 is an order nobody has taken yet, so customer contact details, the status card
        // and the lower block are hidden. Every other status shows them again, which matters
        // because a refresh can move the order out of status 2.
        if (rescueOrderResult.getOrderStatus() == 2) {
            orderStatus = "待接单";
            tvTakeOrder.setText("接单");
            tvClientName.setVisibility(View.INVISIBLE);
            tvClientPhone.setVisibility(View.INVISIBLE);
            tvCall.setVisibility(View.GONE);
            tvCustomer.setVisibility(View.GONE);
            cvOrderStatus.setVisibility(View.GONE);
            linearLayoutcc.setVisibility(View.GONE);
        } else {
            linearLayoutcc.setVisibility(View.VISIBLE);
            tvClientName.setVisibility(View.VISIBLE);
            tvClientPhone.setVisibility(View.VISIBLE);
            tvCall.setVisibility(View.VISIBLE);
            tvCustomer.setVisibility(View.VISIBLE);
            cvOrderStatus.setVisibility(View.VISIBLE);
        }
        // These checks are separate ifs, and the else branch above has already run for each of
        // them. The last matching check decides the label and the text.
        if (rescueOrderResult.getOrderStatus() ==8) {
            tvTakeOrder.setText("开始出发");
            orderStatus = "待出发";
        }
        if (rescueOrderResult.getOrderStatus() == 3) {
            tvTakeOrder.setText("确认到达");
            orderStatus = "已出发";
        }
        if (rescueOrderResult.getOrderStatus() == 4) {
            tvTakeOrder.setText("确认完成");
            // The arrival section shows, but the completion part stays hidden because the work is
            // not yet confirmed finished.
            arriveandcomplete.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
            arriceAndComplete(rescueOrderResult);
            orderStatus = "待确认";
        }
        if (rescueOrderResult.getOrderStatus() == 5) {
            // Statuses 5 and 7 hide the action button and only status 6 shows it again, so a
            // button hidden by a refresh stays hidden for any other status.
            tvTakeOrder.setVisibility(View.INVISIBLE);
            arriveandcomplete.setVisibility(View.VISIBLE);
            complete.setVisibility(View.VISIBLE);
            arriceAndComplete(rescueOrderResult);
            orderStatus = "待评价";
        }
        if (rescueOrderResult.getOrderStatus() == 6) {
            tvTakeOrder.setText("查看评价");
            tvTakeOrder.setVisibility(View.VISIBLE);
            arriveandcomplete.setVisibility(View.VISIBLE);
            complete.setVisibility(View.VISIBLE);
            arriceAndComplete(rescueOrderResult);
            // Hides the status card that the non-2 branch above had just made visible.
            cvOrderStatus.setVisibility(View.GONE);
            orderStatus = "已评价";
        }
        if (rescueOrderResult.getOrderStatus() == 7) {
            tvTakeOrder.setVisibility(View.INVISIBLE);
            arriveandcomplete.setVisibility(View.VISIBLE);
            complete.setVisibility(View.VISIBLE);
            arriceAndComplete(rescueOrderResult);
            orderStatus = "已关闭";
        }
        tvOrderStatus.setText(orderStatus);
        tvCarNumber.setText(String.format("车牌号：%s", rescueOrderResult.getCarNum()));
        tvCarTitle.setText(rescueOrderResult.getBrandName() + "-" + rescueOrderResult.getModel());
        Glide.with(this).load(rescueOrderResult.getLogo())
                .apply(new RequestOptions().error(R.mipmap.ic_launcher))
                .into(tvCarBrand);
        showCarInfo(rescueOrderResult.getRoadRescuePics());

        // Strips "km" and then "m" and parses what is left in km, so "12.5km" gives 12.5 and "800m"
        // gives 0.8. A null distance, or any text other than a plain number after stripping,
        // throws here.
        double distance = Double.parseDouble(rescueOrderResult.getDistance().replace("km", "").replace("m", "")) / (rescueOrderResult.getDistance().endsWith("km") ? 1 : 1000);
        // Minutes at 40 km per hour, truncated toward zero. For example, 12.5 / 40 * 60 = 18.75,
        // which becomes 18 minutes.
        int timeMin = (int) (distance / 40 * 60);
        // The estimated arrival is now plus timeMin minutes. For example, 18 minutes at 14:05
        // gives 14:23, formatted with a trailing space by the "HH:mm " pattern.
        long time = new Date().getTime() + ((long) timeMin * 60 * 1000);
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm ");
        // Hidden by default and shown only while the status is 3, so an estimate left from an
        // earlier refresh does not remain.
        tvArriveTime.setVisibility(View.GONE);
        if (rescueOrderResult.getOrderStatus() == 3) {
            tvArriveTime.setVisibility(View.VISIBLE);
            String arive = simpleDateFormat.format(date);
            tvArriveTime.setText("预计" + arive + "到达");
        }
        // Hides the target-address line for two service names compared as literal text. A null
        // service name throws here.
        if (rescueOrderResult.getRoadRescueName().equals("搭电") || rescueOrderResult.getRoadRescueName().equals("换胎")) {
            tvDateOrAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Shows service photos in a four-column grid. The URL list is built once, before the adapter,
     * and shared by every cell's click handler.
     */
    private void outWashCarImage(RecyclerView carImage, List<WashCarPic> list) {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imageUrls.add(list.get(i).getImage());
        }
        BaseQuickAdapter imageAdapter = new BaseQuickAdapter<WashCarPic, BaseViewHolder>(R.layout.item_car_image, list) {
            @Override
            protected void convert(BaseViewHolder helper, WashCarPic item) {
                Glide.with(mContext)
                        .load(item.getImage())
                        .apply(new RequestOptions().error(R.mipmap.ic_launcher))
                        .into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 启动Activity
                        Intent intent = new Intent(ROrderDetailActivity.this, MImageViewerActivity.class);
                        intent.putStringArrayListExtra("param_list_image_data", imageUrls);
                        // Opens the viewer at index 0, so whichever cell is tapped, the viewer
                        // starts on the first image.
                        intent.putExtra("param_int_image_position", 0);
                        startActivity(intent);
                    }
                });
            }
        };
        carImage.setLayoutManager(new GridLayoutManager(self, 4));
        carImage.setAdapter(imageAdapter);
    }

    @Override
    public void receive(String mes) {
        toast(mes);
        dismissLoading();
        initData();
    }

    @Override
    public void setOut(String mes) {
        toast(mes);
        dismissLoading();
        initData();
    }

    @Override
    public void list(List<RescueOrderResult> data) {
    }


    @Override
    public void washCarUponConfirmed(String mes) {
        toast(mes);
        dismissLoading();
        initData();
    }


    @Override
    public void initListener() {
        super.initListener();
        // The toolbar's left button closes the screen.
        toolbar.setOnLeftClickListener(v -> finish());
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check runs the map setup only once, however often init is called.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 自定义系统定位小蓝点
        aMap.getUiSettings().setMyLocationButtonEnabled(true);  //显示默认的定位按钮
        aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层

        // Sets a fixed zoom level of 16 before applying the custom location style.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        setupLocationStyle();
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);

        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    // 精度圆边框
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    // 精度圆内部填充色
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        // Each time the screen returns, the content is hidden and the order fetched again, so
        // coming back from the confirm or comment screen shows the updated status.
        super.onResume();
        scrollView.setVisibility(View.GONE);
        mapView.onResume();
        getData();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The map view must receive each lifecycle event from this activity, because it has no way
        // to observe them itself.
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Offers three external map apps in a bottom sheet. Each choice checks that the app is
     * installed, then hands it the same start and end points, or shows a toast when it is missing.
     * The sheet closes after any choice.
     */
    private void navigation(double startLat, double startLng, String startAddr, double endLat, double endLng, String endAddr) {
        // 显示地图列表弹窗
        BottomSheetListDialog mapListDialog = new BottomSheetListDialog(self);
        mapListDialog.setItem("百度地图", "高德地图", "腾讯地图");
        mapListDialog.setItemClickListener((view, item, position) -> {
            switch (position) {
                case 0:
                    // 🚗 打开百度地图
                    if (MapUtil.isBaiduMapInstalled()) {
                        MapUtil.openBaiDuNavi(self, startLat, startLng, startAddr, endLat, endLng, endAddr);
                    } else {
                        ToastUtil.showToast("尚未安装百度地图");
                    }
                    break;
                case 1:
                    // 🚗 打开高德地图
                    if (MapUtil.isGdMapInstalled()) {
                        MapUtil.openGaoDeNavi(self, startLat, startLng, startAddr, endLat, endLng, endAddr);
                    } else {
                        ToastUtil.showToast("尚未安装高德地图");
                    }
                    break;
                case 2:
                    // 🚗 打开腾讯地图
                    if (MapUtil.isTencentMapInstalled()) {
                        MapUtil.openTencentMap(self, startLat, startLng, startAddr, endLat, endLng, endAddr);
                    } else {
                        ToastUtil.showToast("尚未安装腾讯地图");
                    }
                    break;
            }
            mapListDialog.dismiss();
        });
        // Toggles the sheet: it closes if already showing, otherwise it opens.
        if (mapListDialog.isShowing()) {
            mapListDialog.dismiss();
        } else {
            mapListDialog.show();
        }
    }

    /**
     * Asks for confirmation before taking the order. Cancel only closes the dialog. Confirm sends
     * the same body as getData, with orderId from the extras, to presenter.receive and shows the
     * loader until receive or failure hides it.
     */
    private void recevi(RescueOrderResult item) {
        TakeOrderDialog dialog = new TakeOrderDialog(this);
        dialog.setTitle("确定接单吗?");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnPromptListener(new TakeOrderDialog.OnPromptListener() {

            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                dialog.dismiss();

                Map<String, Object> params = new HashMap<>();
                params.put("authentication", UserSP.get().getToken());
                params.put("latitude", lat);
                params.put("longitude", lng);
                params.put("roadRescueOrderId", orderId);
                showLoading();
                mPresenter.receive(RequestUtils.generateRequestBody(params));
            }

        });
        dialog.show();
    }

    /**
     * Asks for confirmation before setting out. The request body differs from the take-order one:
     * it carries the loaded order's id under orderId and a fixed type 2, with no position.
     */
    private void ridersetOut(RescueOrderResult orderResult) {
        TakeOrderDialog dialog = new TakeOrderDialog(this);
        dialog.setTitle("确定出发吗?");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnPromptListener(new TakeOrderDialog.OnPromptListener() {

            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                dialog.dismiss();

                Map<String, Object> params = new HashMap<>();
                params.put("authentication", UserSP.get().getToken());
                params.put("orderId", orderResult.getId());
                params.put("type", 2);
                showLoading();
                mPresenter.setOut(RequestUtils.generateRequestBody(params));
            }
        });
        dialog.show();
    }

    private void showCarInfo(List<WashCarPic> pics) {
        // Builds a new adapter for the given photos in a four-column grid. Unlike outWashCarImage,
        // each tap rebuilds the URL list from pics, and the viewer still opens at index 0.
        carAdapter = new BaseQuickAdapter<WashCarPic, BaseViewHolder>(R.layout.item_car_image, pics) {
            @Override
            protected void convert(BaseViewHolder helper, WashCarPic item) {
                Glide.with(mContext)
                        .load(item.getImage())
                        .apply(new RequestOptions().error(R.mipmap.ic_launcher))
                        .into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 准备图片集合
                        ArrayList<String> imageUrls = new ArrayList<>();
                        for (int i = 0; i < pics.size(); i++) {
                            imageUrls.add(pics.get(i).getImage());
                        }
                        // 启动Activity
                        Intent intent = new Intent(ROrderDetailActivity.this, MImageViewerActivity.class);
                        intent.putStringArrayListExtra("param_list_image_data", imageUrls);
                        intent.putExtra("param_int_image_position", 0);
                        startActivity(intent);
                    }
                });
            }
        };
        tvCarImage.setLayoutManager(new GridLayoutManager(self, 4));
        tvCarImage.setAdapter(carAdapter);
    }

    private void arriceAndComplete(RescueOrderResult rescueOrderResult) {
        // Fills the arrival and completion times, and adds a photo grid only when its list is
        // non-empty. An empty list leaves any earlier grid in place, and a null list throws on
        // size().
        arrivetime.setText(String.format("到达时间：%s", rescueOrderResult.getStartTime()));
        if (rescueOrderResult.getArrivalsRoadRescueServicePics().size()>0) {
            outWashCarImage(arriveview,rescueOrderResult.getArrivalsRoadRescueServicePics());
        }
        completetime.setText(String.format("完成时间：%s", rescueOrderResult.getEndTime()));
        if (rescueOrderResult.getCarryOutRoadRescueServicePics().size()>0) {
            outWashCarImage(completeview,rescueOrderResult.getCarryOutRoadRescueServicePics());
        }
    }

    /**
     * Opens a one-to-one chat; type 1 marks a single chat. The chat screen starts from the
     * application context, which on Android requires FLAG_ACTIVITY_NEW_TASK.
     */
    private void gotoChat(String userIm, String userName) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);//单聊
        chatInfo.setId(userIm);//单聊对象id
        chatInfo.setChatName(userName);//单聊对象姓名
        Intent intent = new Intent(App.getInstance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /**
     * Confirms before dialling. Confirm passes a "tel:" URI built from the customer's number to
     * call; cancel only closes the dialog.
     */
    private void callPhone(String phone) {
        TakeOrderDialog dialog = new TakeOrderDialog(this);
        dialog.setTitle("确定拨打客户电话吗?");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnPromptListener(new TakeOrderDialog.OnPromptListener() {

            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                call("tel:" + phone);
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutResId() {
        // The layout that supplies every view bound by BindView above.
        return R.layout.activity_rorder_detail;
    }
}
