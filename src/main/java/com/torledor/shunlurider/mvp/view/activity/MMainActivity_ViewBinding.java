/*
 * Binds MMainActivity's bottom tab indicator from the source view, which is the window's decor
 * view by default, and clears it again in unbind.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torledor.shunlurider.R;
import com.yinglan.alphatabs.AlphaTabsIndicator;

public class MMainActivity_ViewBinding implements Unbinder {
  private MMainActivity target;

  @UiThread
  public MMainActivity_ViewBinding(MMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MMainActivity_ViewBinding(MMainActivity target, View source) {
    this.target = target;

    target.tabBottomNav = Utils.findRequiredViewAsType(source, R.id.tab_bottom_nav, "field 'tabBottomNav'", AlphaTabsIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMainActivity target = this.target;
    // unbind can run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBottomNav = null;
  }
}
