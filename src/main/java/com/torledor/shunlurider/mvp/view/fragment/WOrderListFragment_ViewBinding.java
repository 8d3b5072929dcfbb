/*
 * Looks up the three views of WOrderListFragment by id, stores them in its fields, and clears them
 * again when unbind is called.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;

public class WOrderListFragment_ViewBinding implements Unbinder {
  private WOrderListFragment target;

  public WOrderListFragment_ViewBinding(WOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the layout lacks the id or holds a
    // different view type.
    target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    WOrderListFragment target = this.target;
    // A second unbind throws. target is cleared first, so the fragment's view fields are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
  }
}
