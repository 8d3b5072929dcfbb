/*
 * Connects ChooseCityActivity's three annotated fields to views found under a root view, and sends
 * debounced clicks on the current-city view to onViewClicked. Creating the binder wires everything
 * at once, and unbind reverses it in the same order of fields and then listener.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

/**
 * Binds ChooseCityActivity's views (layout activity_choose_city) to its fields and routes clicks on
 * tv_current_city to onViewClicked. unbind undoes both, once.
 */
public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewCurrentCity;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // Looked up once and used for both the field and the click, with a message naming both
    // bindings for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_current_city, "field 'tvCurrentCity' and method 'onViewClicked'");
    target.tvCurrentCity = Utils.castView(view, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
    viewCurrentCity = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so double taps do not call choose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCityActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.tvCurrentCity = null;
    target.rvCity = null;

    // Clearing the listener drops the view's reference to the activity through the anonymous
    // listener.
    viewCurrentCity.setOnClickListener(null);
    viewCurrentCity = null;
  }
}
