/*
 * Looks up each view of BOrderSearchActivity by id in a root view and assigns it to the matching
 * field, failing if a view is missing or has the wrong type. The one-argument constructor uses the
 * window's decor view as that root. unbind() nulls all six fields and the stored target, and a
 * second unbind() throws IllegalStateException.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;

public class BOrderSearchActivity_ViewBinding implements Unbinder {
  private BOrderSearchActivity target;

  @UiThread
  public BOrderSearchActivity_ViewBinding(BOrderSearchActivity target) {
    // The activity's content must already be set, or the decor view will hold none of these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BOrderSearchActivity_ViewBinding(BOrderSearchActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.paixu, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BOrderSearchActivity target = this.target;
    // A null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
    target.msvStatusView = null;
    target.srlRefreshLayout = null;
    target.editText = null;
    target.linearLayout = null;
  }
}
