/*
 * Binds the toolbar, image grid and confirm button of OrderConfirmActivity by id, and unbind nulls
 * them again. Lookups are required and typed, so a missing id or wrong view class throws while
 * binding. The one-argument form searches the window's decor view, so the layout must already be
 * inflated.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_recycler_view, "field 'rvImageRecyclerView'", RecyclerView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_Confirm, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A null target means unbind has already run; a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvImageRecyclerView = null;
    target.btn = null;
  }
}
