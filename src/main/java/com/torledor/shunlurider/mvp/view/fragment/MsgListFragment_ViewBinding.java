/*
 * Looks up the three views the message list fragment needs, assigns them to its fields, and clears
 * them in unbind. Each lookup throws if the id is missing or the view has the wrong type, so the
 * layout must hold a RecyclerView, a SmartRefreshLayout and a MultiStatusView under these ids. No
 * click listeners are set, so unbind only nulls fields. A second unbind throws because target is
 * already null.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;

public class MsgListFragment_ViewBinding implements Unbinder {
  private MsgListFragment target;

  public MsgListFragment_ViewBinding(MsgListFragment target, View source) {
    this.target = target;

    target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    MsgListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
  }
}
