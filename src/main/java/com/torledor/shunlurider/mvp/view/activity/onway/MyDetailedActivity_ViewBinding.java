/*
 * Looks up the toolbar, tab strip and pager by id in a view tree and stores them in the activity's
 * fields; unbind sets all three back to null. Every lookup is required and typed, so a missing id
 * or a view of another class throws while binding. The one-argument constructor uses the window's
 * decor view, so it works only after the content view is set.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class MyDetailedActivity_ViewBinding implements Unbinder {
  private MyDetailedActivity target;

  @UiThread
  public MyDetailedActivity_ViewBinding(MyDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailedActivity_ViewBinding(MyDetailedActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'toolbar'", Toolbar.class);
    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail fast.
    this.target = null;

    target.toolbar = null;
    target.ctlTabLayout = null;
    target.viewPager = null;
  }
}
