/*
 * Puts the views of a WCommentActivity's content into its fields. The constructor looks up each
 * view by id under a root view and casts it, and unbind later drops them, so the two run in that
 * order, with unbind once per binding. A view that is missing or of another type stops the binding
 * with an IllegalStateException that names the field.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

/**
 * Binds WCommentActivity's views (layout activity_wcomment) to its fields. unbind clears them, once.
 */
public class WCommentActivity_ViewBinding implements Unbinder {
  private WCommentActivity target;

  public WCommentActivity_ViewBinding(WCommentActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs; before setContentView every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public WCommentActivity_ViewBinding(WCommentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
    target.rvClientCar = Utils.findRequiredViewAsType(source, R.id.rv_client_car, "field 'rvClientCar'", RecyclerView.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_view, "field 'multiStatusView'", MultiStatusView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WCommentActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views; any of these fields read after this is null.
    target.toolbar = null;
    target.tvOrderStatus = null;
    target.tvOrderNumber = null;
    target.tvClientName = null;
    target.tvAddress = null;
    target.tvOrderPrice = null;
    target.tvCarTitle = null;
    target.rvClientCar = null;
    target.multiStatusView = null;
    target.rvRecyclerView = null;
  }
}
