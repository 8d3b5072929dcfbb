/*
 * Binds the ROrderDetailActivity layout into the activity's fields and routes the clicks of six
 * views to the activity's single onViewClicked handler. The constructor looks up every view by id
 * under a root view, stores each one in the matching activity field, and keeps its own reference
 * to each clickable view. unbind undoes this: it nulls the activity fields, removes the six click
 * listeners and drops the references. The order of calls is fixed: construct once after the layout
 * is inflated, and unbind at most once, because a second call throws IllegalStateException.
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

public class ROrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is what marks the
   * bindings as cleared.
   */
  private ROrderDetailActivity target;

  /**
   * Clickable views are kept here, not only in activity fields, so that unbind can still reach
   * them to remove their listeners after the activity fields are nulled.
   */
  private View viewTakeOrder;

  private View viewCall;

  private View viewCustomer;

  /**
   * The navigation, look-comment and reply-comment views have no field on the activity, so this
   * field and the two below are the only references kept to them.
   */
  private View viewNavigation;

  private View viewLookComment;

  private View viewReplyComment;

  /**
   * Searches the activity window's decor view, so the content view must already be set on the
   * activity before this constructor runs, or the required lookups fail.
   */
  public ROrderDetailActivity_ViewBinding(ROrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife's Utils throws an exception when an id is missing under
   * source or the view has the wrong type, and the quoted description names the field or method in
   * that message.
   */
  public ROrderDetailActivity_ViewBinding(final ROrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while the view is cast into a field,
    // saved for unbind and given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvOrderReason = Utils.findRequiredViewAsType(source, R.id.tv_order_reason, "field 'tvOrderReason'", TextView.class);
    target.cvOrderStatus = Utils.findRequiredViewAsType(source, R.id.cv_order_status, "field 'cvOrderStatus'", CardView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_distance, "field 'tvOrderDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDateOrAddress = Utils.findRequiredViewAsType(source, R.id.tv_date_or_address, "field 'tvDateOrAddress'", TextView.class);
    target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tvTotalDistance'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number_plate, "field 'tvCarNumber'", TextView.class);
    // The names are used as they stand: tvCarBrand receives the ImageView iv_car_brand, and
    // tvCarImage below receives the RecyclerView rv_car_image.
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.iv_car_brand, "field 'tvCarBrand'", ImageView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
    target.tvCarImage = Utils.findRequiredViewAsType(source, R.id.rv_car_image, "field 'tvCarImage'", RecyclerView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_order_create_date, "field 'tvOrderCreateDate'", TextView.class);
    target.tvOrderPayDate = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_date, "field 'tvOrderPayDate'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // A clickable view is looked up once and then used three ways: cast into the activity field,
    // kept in viewTakeOrder, and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_take_order, "field 'tvTakeOrder' and method 'onViewClicked'");
    target.tvTakeOrder = Utils.castView(view, R.id.tv_take_order, "field 'tvTakeOrder'", TextView.class);
    viewTakeOrder = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before its reset runs,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked with the tapped view, so the activity must
        // tell the actions apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.llCommentOperate = Utils.findRequiredViewAsType(source, R.id.ll_comment_operate, "field 'llCommentOperate'", LinearLayout.class);
    target.llOrderOperate = Utils.findRequiredViewAsType(source, R.id.ll_order_operate, "field 'llOrderOperate'", LinearLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_view, "field 'multiStatusView'", MultiStatusView.class);
    target.arriveview = Utils.findRequiredViewAsType(source, R.id.arriveview, "field 'arriveview'", RecyclerView.class);
    target.completeview = Utils.findRequiredViewAsType(source, R.id.completeview, "field 'completeview'", RecyclerView.class);
    target.arrivetime = Utils.findRequiredViewAsType(source, R.id.arrivetime, "field 'arrivetime'", TextView.class);
    target.completetime = Utils.findRequiredViewAsType(source, R.id.completetime, "field 'completetime'", TextView.class);
    target.arriveandcomplete = Utils.findRequiredViewAsType(source, R.id.arriveandcomplete, "field 'arriveandcomplete'", LinearLayout.class);
    target.arrive = Utils.findRequiredViewAsType(source, R.id.arrive, "field 'arrive'", LinearLayout.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", LinearLayout.class);
    // Same pattern as the take-order view: field, kept reference, debounced click.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call_phone, "field 'tvCall'", TextView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Generic ids (cc, ll3, ll2, start, layout_car) are mapped to the activity field names exactly
    // as written here.
    target.linearLayoutcc = Utils.findRequiredViewAsType(source, R.id.cc, "field 'linearLayoutcc'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'linearLayout'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'linearLayout2'", LinearLayout.class);
    target.startIv = Utils.findRequiredViewAsType(source, R.id.start, "field 'startIv'", ImageView.class);
    target.linearLayoutCustomer = Utils.findRequiredViewAsType(source, R.id.layout_car, "field 'linearLayoutCustomer'", CardView.class);
    // Bound for clicks only, with no activity field, which is why the description names just the
    // method.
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
    // The target is read into a local and the field is nulled before anything else, so a second
    // unbind finds null and throws instead of clearing the fields twice.
    ROrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views lets them be collected after the activity is torn down. Activity code that
    // reads these fields after unbind gets null.
    target.toolbar = null;
    target.mapView = null;
    target.tvOrderStatus = null;
    target.tvArriveTime = null;
    target.tvOrderReason = null;
    target.cvOrderStatus = null;
    target.tvOrderPrice = null;
    target.tvOrderType = null;
    target.tvOrderDistance = null;
    target.tvAddress = null;
    target.tvDateOrAddress = null;
    target.tvTotalDistance = null;
    target.tvClientName = null;
    target.tvClientPhone = null;
    target.tvOrderRemark = null;
    target.tvCarNumber = null;
    target.tvCarBrand = null;
    target.tvCarTitle = null;
    target.tvCarImage = null;
    target.tvOrderNumber = null;
    target.tvOrderCreateDate = null;
    target.tvOrderPayDate = null;
    target.tvOrderPayWay = null;
    target.scrollView = null;
    target.tvTakeOrder = null;
    target.llCommentOperate = null;
    target.llOrderOperate = null;
    target.multiStatusView = null;
    target.arriveview = null;
    target.completeview = null;
    target.arrivetime = null;
    target.completetime = null;
    target.arriveandcomplete = null;
    target.arrive = null;
    target.complete = null;
    target.tvCall = null;
    target.tvCustomer = null;
    target.linearLayoutcc = null;
    target.linearLayout = null;
    target.linearLayout2 = null;
    target.startIv = null;
    target.linearLayoutCustomer = null;

    // Each listener is removed through the reference saved in the constructor and then the
    // reference is dropped. This covers the three views that have no activity field.
    viewTakeOrder.setOnClickListener(null);
    viewTakeOrder = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
    viewLookComment.setOnClickListener(null);
    viewLookComment = null;
    viewReplyComment.setOnClickListener(null);
    viewReplyComment = null;
  }
}
