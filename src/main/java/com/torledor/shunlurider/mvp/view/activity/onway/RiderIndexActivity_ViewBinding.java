/*
 * Binds the ten RiderIndexActivity views that carry @BindView into its fields by id, and clears
 * them again in unbind. The constructor must run once after the layout is inflated, and unbind at
 * most once. No click listeners are set, so unbind only nulls fields.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RiderIndexActivity_ViewBinding implements Unbinder {
  private RiderIndexActivity target;

  /**
   * Looks up the views under the activity window's decor view, so the content view must already be
   * set.
   */
  public RiderIndexActivity_ViewBinding(RiderIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: an id that is missing under source, or a view of the wrong type,
   * makes ButterKnife throw an exception naming the field.
   */
  public RiderIndexActivity_ViewBinding(RiderIndexActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.userhead, "field 'circleImageView'", CircleImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'textView'", TextView.class);
    target.textscore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'textscore'", TextView.class);
    target.workNo = Utils.findRequiredViewAsType(source, R.id.workNo, "field 'workNo'", TextView.class);
    target.pingjia = Utils.findRequiredViewAsType(source, R.id.pingjia, "field 'pingjia'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are, so a repeated unbind throws
    // IllegalStateException instead of clearing twice.
    RiderIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.srlRefreshLayout = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;
    target.circleImageView = null;
    target.textView = null;
    target.textscore = null;
    target.workNo = null;
    target.pingjia = null;
    target.recyclerView = null;
  }
}
