/*
 * Finds the six views of the shop list screen by id, stores them in the activity's fields, and
 * clears those fields again on unbind.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class AShopListActivity_ViewBinding implements Unbinder {
  private AShopListActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public AShopListActivity_ViewBinding(AShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AShopListActivity_ViewBinding(AShopListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_Confirm, "field 'button'", Button.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    AShopListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind fails at the check
    // above.
    this.target = null;

    target.tlToolbar = null;
    target.rv = null;
    target.smartRefreshLayout = null;
    target.msvStatusView = null;
    target.button = null;
    target.editText = null;
  }
}
