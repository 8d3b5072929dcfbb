/*
 * Binds the search screen's views: the constructor finds each view by id under the source view and
 * stores it in the matching activity field, and unbind clears those fields. Each lookup fails at
 * once if a view is missing or has another type.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;

public class AOrderSearchActivity_ViewBinding implements Unbinder {
  private AOrderSearchActivity target;

  public AOrderSearchActivity_ViewBinding(AOrderSearchActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AOrderSearchActivity_ViewBinding(AOrderSearchActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.paixu, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AOrderSearchActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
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
