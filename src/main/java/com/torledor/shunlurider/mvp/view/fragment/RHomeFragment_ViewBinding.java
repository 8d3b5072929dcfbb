/*
 * Binds RHomeFragment's view fields. The constructor looks up each id in the given root view,
 * casts it and stores it in the matching field of the target. unbind sets every one of those
 * fields back to null, and it can run only once.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.widget.PriceUpDownView;

public class RHomeFragment_ViewBinding implements Unbinder {
  private RHomeFragment target;

  /**
   * findRequiredViewAsType throws when an id is missing or of another type, and its message uses
   * the quoted field description; this happens at bind time rather than at first use.
   */
  public RHomeFragment_ViewBinding(RHomeFragment target, View source) {
    this.target = target;

    target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.upDownView1 = Utils.findRequiredViewAsType(source, R.id.p1, "field 'upDownView1'", PriceUpDownView.class);
    target.upDownView2 = Utils.findRequiredViewAsType(source, R.id.p2, "field 'upDownView2'", PriceUpDownView.class);
    target.upDownView3 = Utils.findRequiredViewAsType(source, R.id.p3, "field 'upDownView3'", PriceUpDownView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tv3'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.linearLayoutsj = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'linearLayoutsj'", LinearLayout.class);
    target.linearLayoutjg = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'linearLayoutjg'", LinearLayout.class);
    target.linearLayoutjl = Utils.findRequiredViewAsType(source, R.id.juli, "field 'linearLayoutjl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RHomeFragment target = this.target;
    // A second unbind fails here, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so the binding keeps no reference to
    // the fragment.
    this.target = null;

    // Clearing each field stops the fragment from holding views after unbinding; any use after
    // that sees null.
    target.rvProductRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.upDownView1 = null;
    target.upDownView2 = null;
    target.upDownView3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.linearLayoutsj = null;
    target.linearLayoutjg = null;
    target.linearLayoutjl = null;
  }
}
