/*
 * Binds MCarFragment's tab strip and pager by id and type, failing with the field name if either
 * is missing. unbind nulls both fields and the target.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torledor.shunlurider.R;

public class MCarFragment_ViewBinding implements Unbinder {
  private MCarFragment target;

  public MCarFragment_ViewBinding(MCarFragment target, View source) {
    this.target = target;

    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MCarFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTabLayout = null;
    target.viewPager = null;
  }
}
