/*
 * Connects the six @BindView fields of IndexBFragment to views found under a root view, and clears
 * them again. The constructor looks each view up by id and expected type, and
 * findRequiredViewAsType fails with the quoted field name if a view is missing or has another
 * type. unbind nulls the fields so the fragment stops holding views.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torledor.shunlurider.R;

public class IndexBFragment_ViewBinding implements Unbinder {
  private IndexBFragment target;

  public IndexBFragment_ViewBinding(IndexBFragment target, View source) {
    this.target = target;

    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'linearLayout'", LinearLayout.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.choicecity, "field 'llChoice'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'tvCity'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexBFragment target = this.target;
    // A cleared target marks the bindings as already released, so a second unbind throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTabLayout = null;
    target.viewPager = null;
    target.linearLayout = null;
    target.llChoice = null;
    target.contentView = null;
    target.tvCity = null;
  }
}
