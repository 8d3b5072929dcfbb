/*
 * Binds LGuideActivity's pager, circle indicator and start button from a source view, and routes
 * button clicks to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the layout is set.
 * unbind reverses every assignment and may be called only once.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torledor.shunlurider.R;

import me.relex.circleindicator.CircleIndicator;

public class LGuideActivity_ViewBinding implements Unbinder {
  private LGuideActivity target;

  /**
   * Holds the start button so that unbind can detach its click listener.
   */
  private View view7f0900e5;

  @UiThread
  public LGuideActivity_ViewBinding(LGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LGuideActivity_ViewBinding(final LGuideActivity target, View source) {
    this.target = target;

    View view;
    target.vpGuidePage = Utils.findRequiredViewAsType(source, R.id.vp_guide_page, "field 'vpGuidePage'", ViewPager.class);
    target.ciIndicator = Utils.findRequiredViewAsType(source, R.id.ci_indicator, "field 'ciIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_start_up, "field 'btnStartUp' and method 'onClick'");
    target.btnStartUp = Utils.castView(view, R.id.btn_start_up, "field 'btnStartUp'", Button.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LGuideActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuidePage = null;
    target.ciIndicator = null;
    target.btnStartUp = null;

    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
  }
}
