/*
 * Connects CommentActivity's view fields to the views found under a root view, and sends debounced
 * clicks from six views to the activity's single onViewClicked, which has to tell them apart by
 * the view passed in. Each field is looked up with a required lookup, so a layout missing any one
 * id fails during construction, before the activity can use a half-bound screen. Two clickable
 * views are also fields; the other four exist here only to carry a listener. unbind clears every
 * field and then every listener, and may run only once.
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
 * Binds CommentActivity's views (layout activity_rorder_detail) to its fields and routes clicks on
 * six views to onViewClicked. unbind undoes both, once.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * These six hold the clickable views so unbind can detach their listeners; they are never read
   * for anything else.
   */
  private View viewOrderReason;

  private View viewTakeOrder;

  private View viewCallPhone;

  private View viewNavigation;

  private View viewLookComment;

  private View viewOrderOperate;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity's content
   * view is set.
   */
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields are assigned in the order written here; a missing id throws at that point, leaving
   * the fields after it unassigned.
   */
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, so a layout whose id points
    // at a different widget type fails here rather than at a later cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.cvOrderStatus = Utils.findRequiredViewAsType(source, R.id.cv_order_status, "field 'cvOrderStatus'", CardView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_distance, "field 'tvOrderDistance'", TextView.class);
    target.llOrderOperate = Utils.findRequiredViewAsType(source, R.id.ll_order_operate, "field 'llOrderOperate'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // The field name and the id differ here, so renaming one side does not change this binding.
    target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
    target.tvOrderPayDate = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_date, "field 'tvOrderPayDate'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_order_create_date, "field 'tvOrderCreateDate'", TextView.class);
    target.tvDateOrAddress = Utils.findRequiredViewAsType(source, R.id.tv_date_or_address, "field 'tvDateOrAddress'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    // For a view that is both a field and a click target, the view is found once and then cast,
    // and the error message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_order_reason, "field 'tvOrderReason' and method 'onViewClicked'");
    target.tvOrderReason = Utils.castView(view, R.id.tv_order_reason, "field 'tvOrderReason'", TextView.class);
    viewOrderReason = view;
    // Every listener forwards the clicked view itself, so onViewClicked must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tvTotalDistance'", TextView.class);
    // Same pattern as the reason view: found once, cast to TextView, stored for unbind, given a
    // debounced click.
    view = Utils.findRequiredView(source, R.id.tv_take_order, "field 'tvTakeOrder' and method 'onViewClicked'");
    target.tvTakeOrder = Utils.castView(view, R.id.tv_take_order, "field 'tvTakeOrder'", TextView.class);
    viewTakeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCommentOperate = Utils.findRequiredViewAsType(source, R.id.ll_comment_operate, "field 'llCommentOperate'", LinearLayout.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number_plate, "field 'tvCarNumber'", TextView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
    // The field is assigned from the iv_car_brand id and checked as an ImageView, whatever its
    // name suggests.
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.iv_car_brand, "field 'tvCarBrand'", ImageView.class);
    // The rv_car_image id is bound as a RecyclerView.
    target.tvCarImage = Utils.findRequiredViewAsType(source, R.id.rv_car_image, "field 'tvCarImage'", RecyclerView.class);
    target.rv_client_car = Utils.findRequiredViewAsType(source, R.id.rv_client_car, "field 'rv_client_car'", RecyclerView.class);
    // These four card containers are typed as CardView, so the layout must use that widget for
    // each id.
    target.tvlayoutorderremark = Utils.findRequiredViewAsType(source, R.id.tv_layout_order_remark, "field 'tvlayoutorderremark'", CardView.class);
    target.layoutrvordercomment = Utils.findRequiredViewAsType(source, R.id.layout_rv_order_comment, "field 'layoutrvordercomment'", CardView.class);
    target.layout_car = Utils.findRequiredViewAsType(source, R.id.layout_car, "field 'layout_car'", CardView.class);
    target.tvordercomptele = Utils.findRequiredViewAsType(source, R.id.layout_tv_order_comptele, "field 'tvordercomptele'", CardView.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_view, "field 'multiStatusView'", MultiStatusView.class);
    // The view is found only for its click; no field gets it, and the message names only the
    // method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'onViewClicked'");
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding for the navigation view.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onViewClicked'");
    viewNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding for the view-comment view.
    view = Utils.findRequiredView(source, R.id.tv_look_comment, "method 'onViewClicked'");
    viewLookComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click-only binding; after this every listener points at target.
    view = Utils.findRequiredView(source, R.id.tv_order_operate, "method 'onViewClicked'");
    viewOrderOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the target usable below after the field is cleared.
    CommentActivity target = this.target;
    // A second call throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means code running after unbind sees null instead of views from a
    // destroyed window.
    target.toolbar = null;
    target.scrollView = null;
    target.cvOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderDistance = null;
    target.llOrderOperate = null;
    target.mapView = null;
    target.rvProductRecyclerView = null;
    target.tvOrderPayDate = null;
    target.tvOrderPayWay = null;
    target.tvOrderPrice = null;
    target.tvClientPhone = null;
    target.tvClientName = null;
    target.tvAddress = null;
    target.tvOrderRemark = null;
    target.tvOrderNumber = null;
    target.tvOrderType = null;
    target.tvOrderCreateDate = null;
    target.tvDateOrAddress = null;
    target.tvArriveTime = null;
    target.tvOrderReason = null;
    target.tvTotalDistance = null;
    target.tvTakeOrder = null;
    target.llCommentOperate = null;
    target.tvCarNumber = null;
    target.tvCarTitle = null;
    target.tvCarBrand = null;
    target.tvCarImage = null;
    target.rv_client_car = null;
    target.tvlayoutorderremark = null;
    target.layoutrvordercomment = null;
    target.layout_car = null;
    target.tvordercomptele = null;
    target.multiStatusView = null;

    // Each stored view loses its listener, which drops the anonymous listener's reference to the
    // activity, before the stored reference itself is cleared.
    viewOrderReason.setOnClickListener(null);
    viewOrderReason = null;
    viewTakeOrder.setOnClickListener(null);
    viewTakeOrder = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
    viewLookComment.setOnClickListener(null);
    viewLookComment = null;
    viewOrderOperate.setOnClickListener(null);
    viewOrderOperate = null;
  }
}
