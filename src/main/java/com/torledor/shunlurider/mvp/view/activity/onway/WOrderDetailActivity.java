/*
 * Shows one car-wash demand or order to the rider and moves it through its status steps. initView
 * reads the launch extras (rider position, address, order id, intentType) and sets up the map.
 * getData is called from initData and again on every onResume; it sends those values to the
 * presenter, which reports back through detail(), receive(), setOut(), washCarUponConfirmed() or
 * failure(). detail() stores the reply in orderResult, and the click handlers, navigation and the
 * permission callback all read it, so they depend on a reply having arrived. The next-step button
 * either confirms an action in a dialog and calls the presenter, whose callback refetches or
 * closes the screen, or opens another screen.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.amap.api.maps.UiSettings;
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
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.entity.onway.vo.WashCarOrderItem;
import com.torledor.shunlurider.entity.onway.vo.WashCarPic;
import com.torledor.shunlurider.mvp.contract.onway.WWashCarContract;
import com.torledor.shunlurider.mvp.presenter.onway.OrderCarDetailPresenter;
import com.torledor.shunlurider.util.MapUtil;
import com.torledor.shunlurider.util.RequestUtils;
import com.torledor.shunlurider.widget.TakeOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseMvpActivity with OrderCarDetailPresenter, whose instance from createPresenter is
 * used below as mPresenter, and implements the contract callbacks that the presenter reports
 * results through.
 */
public class WOrderDetailActivity extends BaseMvpActivity<OrderCarDetailPresenter> implements WWashCarContract.View {
    /**
     * Map controller, filled once by init() from mapView; the null check in init() keeps a second
     * call from configuring the map again.
     */
    private AMap aMap;
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Rider latitude from the launch extras, paired with lng below. It is sent with every detail
     * and accept request, used as the navigation start point, and passed on to the comment and
     * confirm screens.
     */
    private double lat;

    /**
     * Alias for the activity, used as the Context inside lambdas and anonymous listeners, where a
     * bare this would refer to the inner object.
     */
    private final WOrderDetailActivity self = this;
    private double lng;
    /**
     * Start address label for navigation, taken from the launch extras.
     */
    private String addr;
    /**
     * Order id from the extras key "id", sent as washCarOrderId by getData and recevi; ridersetOut
     * and the comment screen use orderResult.getId() instead.
     */
    private int orderId;
    private TextView mLocationErrText;
    @BindView(R.id.tv_call_phone)
    TextView tvCall;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomer;
    @BindView(R.id.start)
    ImageView ivAddr;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_phone)
    TextView tvClientPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll2)
    LinearLayout linearLayout;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_distance)
    TextView tvOrderDistance;
    @BindView(R.id.tv_date_or_address)
    TextView tvDateOrAddress;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_total_distance)
    TextView tvTotalDistance;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_create_date)
    TextView tvOrderCreateDate;
    @BindView(R.id.tv_order_pay_date)
    TextView tvOrderPayDate;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_reason)
    TextView tvOrderReason;
    @BindView(R.id.tv_smsj)
    TextView tvSmTime;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.cv_order_status)
    CardView cvOrderStatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * 下一步操作
     */
    @BindView(R.id.tv_take_order)
    TextView tvTakeOrder;
    @BindView(R.id.multi_status_view)
    MultiStatusView multiStatusView;
    /**
     * Latest reply stored by detail(): null until the first reply arrives, then replaced on each
     * refetch.
     */
    AWashCarOrderResult orderResult;
    @BindView(R.id.layout_car)
    CardView cardView;
    @BindView(R.id.ll_comment_operate)
    LinearLayout llCommentOperate;
    @BindView(R.id.call_cus)
    LinearLayout llCall_Cus;
    @BindView(R.id.ll_order_operate)
    LinearLayout llOrderOperate;
    @BindView(R.id.arriveview)
    RecyclerView arriveview;
    @BindView(R.id.completeview)
    RecyclerView completeview;
    @BindView(R.id.arriveandcomplete)
    LinearLayout arriveandcomplete;
    @BindView(R.id.arrive)
    LinearLayout arrive;
    @BindView(R.id.complete)
    LinearLayout complete;
    @BindView(R.id.arrivetime)
    TextView arrivetime;
    @BindView(R.id.completetime)
    TextView completetime;
    /**
     * Adapter for the customer's car list, rebuilt with the new item list on every detail() call
     * through showCarInfo.
     */
    private BaseQuickAdapter carAdapter;
    //意图
    private int intentType =1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wrorder_detail;
    }

    /**
     * Must run before the first getData, because lat, lng, addr, orderId, intentType and userIm
     * are all read here. getExtras() has to be non-null, otherwise the first bundle.getDouble
     * throws.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        toolbar.setBgColor(ContextCompat.getColor(this, R.color.white));
        // 此方法必须重写
        mapView.onCreate(savedInstanceState);
        ivAddr.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dingwei));
        //初始化地图控制器对象
        init();
        // Provisional title, overwritten a few lines below once intentType has been read.
        toolbar.setTitle("订单详情");
        linearLayout.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        lat = bundle.getDouble("latitude");
        lng = bundle.getDouble("longitude");
        addr = bundle.getString("addr");
        orderId = bundle.getInt("id");
        // intentType 1 means a demand rather than an order: it picks the demand detail endpoint,
        // the 需求详情 title, and closing the screen after a successful accept. Any other value,
        // including 0 when the key is missing, uses the order detail endpoint and refetches
        // instead.
        intentType = bundle.getInt("intentType");
        userIm = bundle.getString("userIm");
        if (intentType == 1){
            toolbar.setTitle("需求详情");
        }else {
            toolbar.setTitle("订单详情");
        }
    }

    //初始化送达图片
    private void initCompleteImg() {
        // Collects every completion photo URL into list, which each thumbnail's click hands whole
        // to MImageViewerActivity, starting at index 0. It reads orderResult, so it needs detail()
        // to have run first.
        List<WashCarPic> carryOutWashCarServicePics = orderResult.getCarryOutWashCarServicePics();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < carryOutWashCarServicePics.size(); i++) {
            list.add(carryOutWashCarServicePics.get(i).getImage());
        }
        BaseQuickAdapter baseQuickAdapterCarImage = new BaseQuickAdapter<WashCarPic, BaseViewHolder>(R.layout.item_car_image, carryOutWashCarServicePics) {
            @Override
            protected void convert(BaseViewHolder helper, WashCarPic pic) {
                // A failed image load shows the launcher icon in place of the photo.
                Glide.with(mContext).load(pic.getImage()).apply(new RequestOptions()
                        .error(R.mipmap.ic_launcher)).into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(WOrderDetailActivity.this, MImageViewerActivity.class);
                        intent.putStringArrayListExtra("param_list_image_data", list);
                        intent.putExtra("param_int_image_position", 0);
                        startActivity(intent);
                    }
                });

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        completeview.setLayoutManager(manager);
        arriveview.setAdapter(baseQuickAdapterCarImage);
    }

    //到达后的图片初始化
    private void initArriveImage() {
        // Same pattern as initCompleteImg, but for the arrival photos: the URL list goes to the
        // viewer, and the strip on arriveview scrolls horizontally.
        List<WashCarPic> arrivalsWashCarServicePics = orderResult.getArrivalsWashCarServicePics();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < arrivalsWashCarServicePics.size(); i++) {
            list.add(arrivalsWashCarServicePics.get(i).getImage());
        }
        BaseQuickAdapter baseQuickAdapterCarImage = new BaseQuickAdapter<WashCarPic, BaseViewHolder>(R.layout.item_car_image, arrivalsWashCarServicePics) {
            @Override
            protected void convert(BaseViewHolder helper, WashCarPic pic) {
                Glide.with(mContext).load(pic.getImage()).apply(new RequestOptions()
                        .error(R.mipmap.ic_launcher)).into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(WOrderDetailActivity.this, MImageViewerActivity.class);
                        intent.putStringArrayListExtra("param_list_image_data", list);
                        intent.putExtra("param_int_image_position", 0);
                        startActivity(intent);
                    }
                });

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        arriveview.setLayoutManager(manager);
        arriveview.setAdapter(baseQuickAdapterCarImage);
    }


    @Override
    public void initData() {
        super.initData();
        getData();
    }

    /**
     * Builds the request body from the login token, the rider position and orderId. intentType 1
     * goes to presenter.detail and anything else to orderDetail; the presenter answers through
     * this view's callbacks.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("latitude", lat);
        map.put("longitude", lng);
        map.put("washCarOrderId", orderId);
        if (intentType ==1){
            //调用需求的detail接口
            mPresenter.detail(RequestUtils.generateRequestBody(map));
        }else {
            //调用订单详情接口
            mPresenter.orderDetail(RequestUtils.generateRequestBody(map));
        }
    }

    /**
     * Every case except default reads orderResult, so these clicks rely on detail() having stored
     * a reply.
     */
    @OnClick({R.id.tv_navigation, R.id.tv_call_phone, R.id.tv_customer_service, R.id.tv_take_order, R.id.tv_look_comment, 2131297898})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call_phone:
                // A null phone number skips the confirm dialog without any message.
                if (orderResult.getUserPhone() != null) {
                    callPhone(orderResult.getUserPhone());
                }
                break;
            case R.id.tv_customer_service:
                // The chat id comes from the launch extras, while the chat title comes from the
                // loaded order.
                gotoChat(userIm,orderResult.getUserName());
                break;
            case R.id.tv_look_comment:
                //跳转到评论页面
                Bundle bundle = new Bundle();
                // The comment screen gets the order id, intentType 1 and the rider position; the
                // status-6 branch below sends the same extras.
                bundle.putInt("id", orderResult.getId());
                bundle.putInt("intentType", 1);
                bundle.putDouble("latitude", lat);
                bundle.putDouble("longitude", lng);
                startActivity(WCommentActivity.class, bundle);
                break;
            case R.id.tv_navigation:
                // Route from the rider's position and address to the order's coordinates and
                // address detail.
                navigation(lat, lng, addr, orderResult.getLatitude(), orderResult.getLongitude(), orderResult.getAddressDetail());
                break;
            case R.id.tv_take_order:
                // Status codes follow the button labels set in detail(): 2 accepts, 8 departs, and
                // 3 and 4 open OrderConfirmActivity with 1 or 2 as the second argument, for
                // arrival and completion. 6 opens the comments and 7 hides the button. Status 5
                // has no branch, so a click then does nothing.
                if (orderResult.getOrderStatus() == 2) {
                    //待接单，进行接单
                    recevi();
                } else if (orderResult.getOrderStatus() == 8) {
                    //已接单,点击出发
                    ridersetOut(orderResult);
                } else if (orderResult.getOrderStatus() == 3) {
                    //如果是已出发跳转到服务中页面
                    OrderConfirmActivity.toThisActivity(self, orderResult.getId(), 1, 1, lat, lng);
                } else if (orderResult.getOrderStatus() == 4) {
                    //跳转到完成订单页面
                    OrderConfirmActivity.toThisActivity(self, orderResult.getId(), 2, 1, lat, lng);

                } else if (orderResult.getOrderStatus() == 6) {
                    //已评价  跳转到评论详情
                    tvTakeOrder.setText("查看");
                    // Same extras as the tv_look_comment case, so both paths open WCommentActivity
                    // the same way.
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("id", orderResult.getId());
                    bundle1.putInt("intentType", 1);
                    bundle1.putDouble("latitude", lat);
                    bundle1.putDouble("longitude", lng);
                    startActivity(WCommentActivity.class, bundle1);
                } else if (orderResult.getOrderStatus() == 7) {
                    //已关闭
                    tvTakeOrder.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化图片信息
     *
     * @param recyclerView
     * @param washCarPicsBeans
     */
    private void initCarImage(RecyclerView recyclerView, List<WashCarPic> washCarPicsBeans) {
        // Called from showCarInfo each time a car row is bound, so every row's photo strip gets a
        // fresh horizontal layout manager and adapter over that car's pictures. Tapping any
        // thumbnail passes the row's full URL list to the viewer.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < washCarPicsBeans.size(); i++) {
            list.add(washCarPicsBeans.get(i).getImage());
        }
        BaseQuickAdapter baseQuickAdapterCarImage = new BaseQuickAdapter<WashCarPic, BaseViewHolder>(R.layout.item_car_image, washCarPicsBeans) {
            @Override
            protected void convert(BaseViewHolder helper, WashCarPic item) {
                Glide.with(mContext).load(item.getImage()).apply(new RequestOptions()
                        .error(R.mipmap.ic_launcher)).into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(WOrderDetailActivity.this, MImageViewerActivity.class);
                        intent.putStringArrayListExtra("param_list_image_data", list);
                        intent.putExtra("param_int_image_position", 0);
                        startActivity(intent);
                    }
                });

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(baseQuickAdapterCarImage);
    }

    //到达和完成后的图片信息
    private void outWashCarImage(RecyclerView recyclerView, List<WashCarPic> washCarPicsBeans) {
        // Builds the arrival and completion photo strips for arriceAndComplete. It works the same
        // way as initCarImage: a URL list shared by each thumbnail's click, and a new horizontal
        // layout manager and adapter on the given RecyclerView.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < washCarPicsBeans.size(); i++) {
            list.add(washCarPicsBeans.get(i).getImage());
        }
        BaseQuickAdapter baseQuickAdapterCarImage = new BaseQuickAdapter<WashCarPic, BaseViewHolder>(R.layout.item_car_image, washCarPicsBeans) {
            @Override
            protected void convert(BaseViewHolder helper, WashCarPic item) {
                Glide.with(mContext).load(item.getImage()).apply(new RequestOptions()
                        .error(R.mipmap.ic_launcher)).into((ImageView) helper.getView(R.id.iv_image));
                helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(WOrderDetailActivity.this, MImageViewerActivity.class);
                        intent.putStringArrayListExtra("param_list_image_data", list);
                        intent.putExtra("param_int_image_position", 0);
                        startActivity(intent);
                    }
                });

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(baseQuickAdapterCarImage);
    }

    public class QClickListener {
        ArrayList<String> list;
        Context context;
        int position;

        public QClickListener(int position, ArrayList<String> list, Context context) {
            this.position = position;
            this.list = list;
            this.context = context;
        }

        public void showImage(View v) {

        }
    }

    /**
     * When request code 1 comes back with a first result of granted, the phone of the loaded order
     * is dialled at once with ACTION_CALL, with no second confirmation. A denial or an empty
     * result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + orderResult.getUserPhone()));
                startActivity(intent);
            }
        }
    }

    /**
     * Hides the loading indicator and shows the message; the content views keep whatever
     * visibility they had, so after onResume hid the scroll view it stays hidden.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
        ToastUtil.showToast(msg);
    }

    /**
     * Shows the content that onResume hid, keeps the reply for the click handlers, and rebinds
     * every field. Status-dependent views are set by separate if blocks, so a status with no block
     * (such as 0 or 1) gets only the non-2 visibility branch and an empty status label. Example:
     * status 4 gives the label 待完成, the button 确认完成, the arrival section and a hidden completion
     * part.
     */
    @Override
    public void detail(AWashCarOrderResult result) {
        dismissLoading();
        scrollView.setVisibility(View.VISIBLE);
        llOrderOperate.setVisibility(View.VISIBLE);
        this.orderResult = result;
        // With %s formatting or string concatenation, a null field is shown as the text null.
        tvClientName.setText(String.format("客户：%s", result.getUserName()));
        tvClientPhone.setText(String.format("电话：%s", result.getUserPhone()));
        tvOrderPrice.setText(String.format("¥ %s", String.valueOf(result.getAmount())));
        tvOrderDistance.setText(result.getDistance());
        tvOrderRemark.setText(result.getBuyerNote());
        tvOrderNumber.setText(String.format("订单编号：%s", result.getOrderSn()));
        tvOrderCreateDate.setText(String.format("创建时间：%s", result.getOrderTime()));
        tvOrderPayDate.setText(String.format("付款时间：%s",result.getPayTime()));
        tvSmTime.setText("上门时间："+ result.getServiceTime());
        tvAddress.setText(result.getAddressDetail());
        String payWay = "";
        String payWayOrOther = "";
        // The three checks cascade into one label: 2 gives 支付宝, 3 gives 其他, 4 gives 余额, and any
        // other value, including 1 or 0, falls through to 微信. For example, payType 3 sets payWay to
        // 微信, then payWayOrOther to 其他, and payWay ends as 其他.
        if (result.getPayType() == 2) {
            payWay = "支付宝";
        } else {
            payWay = "微信";
        }
        if (result.getPayType() == 3) {
            payWayOrOther = "其他";
        } else {
            payWayOrOther = payWay;
        }
        if (result.getPayType() == 4) {
            payWay = "余额";
        } else {
            payWay = payWayOrOther;
        }
        tvOrderPayWay.setText(String.format("付款方式：%s",payWay));
        // Rebuilds the car list from the order items; each row nests its own photo strip.
        showCarInfo(result.getWashCarOrderItems());
        String orderStatus = "";
        // A pending order hides the customer contact row, car info, call and chat buttons and the
        // status card; every other status shows them again in the else branch.
        if (result.getOrderStatus() == 2) {
            //订单状态为待接单,按钮显示为  接单
            tvTakeOrder.setText("接单");
            orderStatus = "待接单";
            llCall_Cus.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);//隐藏车辆信息
            tvCall.setVisibility(View.GONE);  //隐藏打电话按钮
            tvCustomer.setVisibility(View.GONE); //不显示联系客服按钮
            cvOrderStatus.setVisibility(View.GONE);
        }else {
            llCall_Cus.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);//显示车辆信息
            tvCall.setVisibility(View.VISIBLE);  //显示打电话按钮
            tvCustomer.setVisibility(View.VISIBLE); //显示联系客服按钮
            cvOrderStatus.setVisibility(View.VISIBLE);
        }

        if (result.getOrderStatus() == 8) {
            //已接单的状态,按钮显示为出发
            tvTakeOrder.setText("确认出发");
            orderStatus = "已接单";
        }

        if (result.getOrderStatus() == 3) {
            //已出发，按钮显示为确认到达
            tvTakeOrder.setText("确认到达");
            orderStatus = "已出发";
        }

        if (result.getOrderStatus() == 4) {
            //待完成，按钮显示为确认完成
            tvTakeOrder.setText("确认完成");
            // Shows the arrival part of the service section but hides the completion part, since
            // the order has not been finished yet.
            arriveandcomplete.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
            //服务信息信息显示
            arriceAndComplete(result);
            orderStatus = "待完成";
        }

        // Statuses 5, 6 and 7 show both the arrival and completion parts; 5 and 7 hide the
        // next-step button, and 6 shows it as 查看.
        if (result.getOrderStatus() == 5) {
            //待评价，不显示下一步操作按钮
            tvTakeOrder.setVisibility(View.INVISIBLE);
            arriveandcomplete.setVisibility(View.VISIBLE);
            complete.setVisibility(View.VISIBLE);
            //服务信息信息显示
            arriceAndComplete(result);
            orderStatus = "待评价";
        }

        if (result.getOrderStatus() == 6) {
            //已评价，按钮显示为查看
            tvTakeOrder.setText("查看");
            tvTakeOrder.setVisibility(View.VISIBLE);
            arriveandcomplete.setVisibility(View.VISIBLE);
            complete.setVisibility(View.VISIBLE);
            //服务信息信息显示
            arriceAndComplete(result);
            orderStatus = "已评价";
        }
        if (result.getOrderStatus() == 7) {
            //已关闭，不显示下一步操作按钮
            tvTakeOrder.setVisibility(View.INVISIBLE);
            arriveandcomplete.setVisibility(View.VISIBLE);
            complete.setVisibility(View.VISIBLE);
            //服务信息信息显示
            arriceAndComplete(result);
            orderStatus = "已关闭";
        }
        tvOrderStatus.setText(orderStatus);
    }

    @Override
    public void list(List<AWashCarOrderResult> result) {

    }

    /**
     * Called after the accept request sent by recevi succeeds; it either closes the demand screen
     * or refetches, so the status-driven views are rebound.
     */
    @Override
    public void receive(String msg) {
        toast(msg);
        if (intentType ==1){
            //待接单-》接单
            finish();
        }else {
            //刷新订单详情
            getData();
        }

    }

    /**
     * Called after the depart request from ridersetOut succeeds; the refetch rebinds the button
     * and label for the new status.
     */
    @Override
    public void setOut(String msg) {
        toast(msg);
        getData();
    }

    /**
     * Same pattern: show the message, then refetch so the status-driven views update.
     */
    @Override
    public void washCarUponConfirmed(String msg) {
        toast(msg);
        getData();
    }

    /**
     * The toolbar's left button closes the screen.
     */
    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(v -> {
            finish();
        });
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Relies on mapView.onCreate having been called in initView first, which happens just
        // before init() there.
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
        UiSettings mUiSettings = aMap.getUiSettings();
        // Shows the built-in my-location button and turns on the location layer, which starts
        // locating; the camera is then zoomed to level 16 before the dot style is applied.
        mUiSettings.setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        setupLocationStyle();
    }

    /**
     * 自定义系统定位小蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Replaces the default location dot with gps_point and draws the accuracy circle with a
        // 5-pixel border in STROKE_COLOR, filled with FILL_COLOR.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Border colour of the accuracy circle, blue at alpha 180 out of 255; FILL_COLOR below has
     * alpha 10, so the fill is nearly transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private String userPhone;
    /**
     * Hides the content and refetches on every resume, so returning from the confirm, comment or
     * chat screens shows the current order; detail() makes the content visible again. The map is
     * also resumed here, one step of the lifecycle forwarding that MapView needs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mapView.onResume();
        scrollView.setVisibility(View.GONE);
        //初始化数据
        getData();
    }

    @Override
    protected void onPause() {
        // Pauses map rendering alongside the activity, paired with the resume call above.
        super.onPause();
        // 在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The MapView keeps its own state in the same bundle that initView later passes to
        // mapView.onCreate.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public OrderCarDetailPresenter createPresenter() {
        return new OrderCarDetailPresenter();
    }

    @Override
    protected void onDestroy() {
        // Releases the MapView together with the activity, closing the lifecycle forwarding begun
        // in initView.
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 调起导航
     *
     * @param startLat  开始纬度
     * @param startLng  开始经度
     * @param startAddr 开始地址
     * @param endLat    结束纬度
     * @param endLng    结束经度
     * @param endAddr   结束地址
     */
    private void navigation(double startLat, double startLng, String startAddr, double endLat, double endLng, String endAddr) {
        // Positions 0, 1 and 2 match the order given to setItem. Each choice checks that the map
        // app is installed before launching it and shows a toast otherwise; the dialog is
        // dismissed after any choice.
        BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        dialog.setItem("百度地图", "高德地图", "腾讯地图");
        dialog.setItemClickListener((view, item, position) -> {
            switch (position) {
                case 0:
                    if (MapUtil.isBaiduMapInstalled()) {
                        MapUtil.openBaiDuNavi(self, startLat, startLng, startAddr, endLat, endLng, endAddr);
                    } else {
                        ToastUtil.showToast("尚未安装百度地图");
                    }
                    break;
                case 1:
                    if (MapUtil.isGdMapInstalled()) {
                        MapUtil.openGaoDeNavi(self, startLat, startLng, startAddr, endLat, endLng, endAddr);
                    } else {
                        ToastUtil.showToast("尚未安装高德地图");
                    }
                    break;
                case 2:
                    if (MapUtil.isTencentMapInstalled()) {
                        MapUtil.openTencentMap(self, startLat, startLng, startAddr, endLat, endLng, endAddr);
                    } else {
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

    /**
     * 弹框确认是否拨打电话
     *
     * @param phoneNum
     */
    private void callPhone(String phoneNum) {
        // Asks for confirmation; only the right button dismisses the dialog and hands the tel: URI
        // to the inherited call method.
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
                WOrderDetailActivity.this.call("tel:" + phoneNum);
            }
        });
        dialog.show();

    }

    /**
     * Customer IM account from the launch extras, used as the chat id in gotoChat.
     */
    private String userIm;

    /**
     * 接单调用接口
     */
    private void recevi() {
        // Asks for confirmation, then sends the token, rider position and orderId to
        // presenter.receive with the loading indicator shown. The presenter reports the outcome
        // through this view's callbacks, and failure() hides the indicator.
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
                Map<String, Object> map = new HashMap<>();
                map.put("authentication", UserSP.get().getToken());
                map.put("latitude", lat);
                map.put("longitude", lng);
                map.put("washCarOrderId", orderId);
                showLoading();
                mPresenter.receive(RequestUtils.generateRequestBody(map));
            }
        });
        dialog.show();
    }

    /**
     * 接口返回的车辆信息初始化
     *
     * @param datas
     */
    private void showCarInfo(List<WashCarOrderItem> datas) {
        // Each car row shows the brand logo, a brand-model title and the plate number, and fills
        // its nested rv_car_image strip through initCarImage every time the row is bound.
        carAdapter = new BaseQuickAdapter<WashCarOrderItem, BaseViewHolder>(R.layout.item_client_car, datas) {
            @Override
            protected void convert(BaseViewHolder helper, WashCarOrderItem item) {
                Glide.with(mContext).load(item.getLogo()).apply(new RequestOptions()
                        .error(R.mipmap.ic_launcher)).into((ImageView) helper.getView(R.id.iv_car_brand));
                helper.setText(R.id.tv_car_title, item.getBrandName() + "-" + item.getModel());
                helper.setText(R.id.tv_car_number_plate, "车牌号：" + item.getCarNum());
                initCarImage(helper.getView(R.id.rv_car_image), item.getWashCarPics());
            }
        };
        rvClientCar.setLayoutManager(new LinearLayoutManager(self));
        rvClientCar.setAdapter(carAdapter);
    }

    /**
     * Customer car list, filled by showCarInfo with a vertical LinearLayoutManager.
     */
    @BindView(R.id.rv_client_car)
    RecyclerView rvClientCar;

    /**
     * 骑手出发按钮
     */
    private void ridersetOut(AWashCarOrderResult result) {
        // Sends the id of the loaded order, not the orderId extra, together with type 1 and the
        // token; after confirmation the result comes back through setOut() or failure().
        TakeOrderDialog dialog = new TakeOrderDialog(self);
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
                Map<String, Object> map = new HashMap<>();
                map.put("authentication", UserSP.get().getToken());
                map.put("orderId", result.getId());
                map.put("type", 1);
                showLoading();
                mPresenter.setOut(RequestUtils.generateRequestBody(map));
            }
        });
        dialog.show();
    }

    /**
     * 到达和完成信息初始化
     * @param result
     */
    private void arriceAndComplete(AWashCarOrderResult result) {
        // Both times are always written, but a photo strip is built only when its list is
        // non-empty, so an empty list leaves that RecyclerView with whatever adapter it already
        // had.
        tvArriveTime.setText(String.format("到达时间：%s", result.getStartTime()));
        if (result.getArrivalsWashCarServicePics().size() > 0) {
            outWashCarImage(arriveview, result.getArrivalsWashCarServicePics());
        }
        completetime.setText(String.format("完成时间：%s", result.getEndTime()));
        if (result.getCarryOutWashCarServicePics().size() > 0) {
            outWashCarImage(completeview, result.getCarryOutWashCarServicePics());
        }
    }

    /**
     * 进入聊天框
     * @param userIm
     * @param userName
     */
    private void gotoChat(String userIm,String userName){
        // The chat screen is started from the application context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK. The ChatInfo carries type 1 and the customer's IM id and name to
        // identify the conversation.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(userIm);
        chatInfo.setChatName(userName);
        Intent intent = new Intent(App.getInstance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }
}
