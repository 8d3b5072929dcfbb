/*
 * Fills a WOrderDetailActivity's fields with the views under a root view, and sends clicks on
 * tv_call_phone, tv_customer_service, tv_take_order, tv_navigation, tv_look_comment and
 * tv_reply_comment to the activity's single onViewClicked(View). Each clicked view is also kept in
 * a field of this binding so unbind can take its listener off again. Lookups run in a fixed order,
 * and the first view that is missing or mistyped throws an IllegalStateException naming its field.
 * The fields after it are then left unset.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

/**
 * Binds WOrderDetailActivity's views (layout activity_wrorder_detail) to its fields and routes clicks
 * on six views to onViewClicked. The sixth, tv_reply_comment, is the id 0x7f09066a that the
 * activity's @OnClick names by its number. unbind undoes both, once.
 */
public class WOrderDetailActivity_ViewBinding implements Unbinder {
  private WOrderDetailActivity target;

  /**
   * The six clicked views are held only so unbind can clear their listeners; the constructor sets
   * every one of them, so unbind assumes none is null.
   */
  private View viewCall;

  private View viewCustomer;

  private View viewTakeOrder;

  private View viewNavigation;

  private View viewLookComment;

  private View viewReplyComment;

  public WOrderDetailActivity_ViewBinding(WOrderDetailActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it; the listeners call onViewClicked
   * on this activity object for as long as they stay set.
   */
  public WOrderDetailActivity_ViewBinding(final WOrderDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each clicked view: the view is looked up once, cast into its field
    // where there is one, remembered in a binding field and then given its listener.
    View view;
    // Binding only assigns the map view and calls nothing on it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // The description names both the field and the method, so a failed lookup reports every use of
    // the id.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call_phone, "field 'tvCall'", TextView.class);
    viewCall = view;
    // DebouncingOnClickListener drops a click that comes while its shared flag is down, that is,
    // before the main thread has run the reset it posts after a click. A quick double tap, even
    // across two of these views, therefore runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomer'", TextView.class);
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAddr = Utils.findRequiredViewAsType(source, R.id.start, "field 'ivAddr'", ImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'linearLayout'", LinearLayout.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_distance, "field 'tvOrderDistance'", TextView.class);
    target.tvDateOrAddress = Utils.findRequiredViewAsType(source, R.id.tv_date_or_address, "field 'tvDateOrAddress'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tvTotalDistance'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_order_create_date, "field 'tvOrderCreateDate'", TextView.class);
    target.tvOrderPayDate = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_date, "field 'tvOrderPayDate'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderReason = Utils.findRequiredViewAsType(source, R.id.tv_order_reason, "field 'tvOrderReason'", TextView.class);
    target.tvSmTime = Utils.findRequiredViewAsType(source, R.id.tv_smsj, "field 'tvSmTime'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.cvOrderStatus = Utils.findRequiredViewAsType(source, R.id.cv_order_status, "field 'cvOrderStatus'", CardView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // The order of the lookups only decides which field is reported when a view is missing.
    view = Utils.findRequiredView(source, R.id.tv_take_order, "field 'tvTakeOrder' and method 'onViewClicked'");
    target.tvTakeOrder = Utils.castView(view, R.id.tv_take_order, "field 'tvTakeOrder'", TextView.class);
    viewTakeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_view, "field 'multiStatusView'", MultiStatusView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.layout_car, "field 'cardView'", CardView.class);
    target.llCommentOperate = Utils.findRequiredViewAsType(source, R.id.ll_comment_operate, "field 'llCommentOperate'", LinearLayout.class);
    target.llCall_Cus = Utils.findRequiredViewAsType(source, R.id.call_cus, "field 'llCall_Cus'", LinearLayout.class);
    target.llOrderOperate = Utils.findRequiredViewAsType(source, R.id.ll_order_operate, "field 'llOrderOperate'", LinearLayout.class);
    target.arriveview = Utils.findRequiredViewAsType(source, R.id.arriveview, "field 'arriveview'", RecyclerView.class);
    target.completeview = Utils.findRequiredViewAsType(source, R.id.completeview, "field 'completeview'", RecyclerView.class);
    target.arriveandcomplete = Utils.findRequiredViewAsType(source, R.id.arriveandcomplete, "field 'arriveandcomplete'", LinearLayout.class);
    target.arrive = Utils.findRequiredViewAsType(source, R.id.arrive, "field 'arrive'", LinearLayout.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", LinearLayout.class);
    target.arrivetime = Utils.findRequiredViewAsType(source, R.id.arrivetime, "field 'arrivetime'", TextView.class);
    target.completetime = Utils.findRequiredViewAsType(source, R.id.completetime, "field 'completetime'", TextView.class);
    target.rvClientCar = Utils.findRequiredViewAsType(source, R.id.rv_client_car, "field 'rvClientCar'", RecyclerView.class);
    // These last three views have no field in the activity: only the listener is set, and the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onViewClicked'");
    viewNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_comment, "method 'onViewClicked'");
    viewLookComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_comment, "method 'onViewClicked'");
    viewReplyComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WOrderDetailActivity target = this.target;
    // Throws on a second call, since target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view field the constructor set; the activity must not read any of them after
    // this.
    target.mapView = null;
    target.tvCall = null;
    target.tvCustomer = null;
    target.ivAddr = null;
    target.tvClientName = null;
    target.tvClientPhone = null;
    target.toolbar = null;
    target.scrollView = null;
    target.linearLayout = null;
    target.tvOrderPrice = null;
    target.tvOrderDistance = null;
    target.tvDateOrAddress = null;
    target.tvOrderRemark = null;
    target.tvTotalDistance = null;
    target.tvOrderNumber = null;
    target.tvOrderCreateDate = null;
    target.tvOrderPayDate = null;
    target.tvOrderPayWay = null;
    target.tvOrderType = null;
    target.tvOrderReason = null;
    target.tvSmTime = null;
    target.tvArriveTime = null;
    target.cvOrderStatus = null;
    target.tvAddress = null;
    target.tvOrderStatus = null;
    target.tvTakeOrder = null;
    target.multiStatusView = null;
    target.cardView = null;
    target.llCommentOperate = null;
    target.llCall_Cus = null;
    target.llOrderOperate = null;
    target.arriveview = null;
    target.completeview = null;
    target.arriveandcomplete = null;
    target.arrive = null;
    target.complete = null;
    target.arrivetime = null;
    target.completetime = null;
    target.rvClientCar = null;

    // Taking each listener off before dropping the view breaks the chain from view to listener to
    // activity that the listeners hold through their captured target.
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewTakeOrder.setOnClickListener(null);
    viewTakeOrder = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
    viewLookComment.setOnClickListener(null);
    viewLookComment = null;
    viewReplyComment.setOnClickListener(null);
    viewReplyComment = null;
  }
}
