/*
 * Connects BindingStoreActivity's fields to its layout. The constructor finds each view by id and
 * casts it. For tv_binding_store and tv_clean_binding it also installs a debouncing listener that
 * calls onViewClicked. unbind clears the fields and detaches both listeners, and it throws if it
 * runs a second time.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class BindingStoreActivity_ViewBinding implements Unbinder {
  private BindingStoreActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners: viewSource is
   * tv_binding_store and viewSource0 is tv_clean_binding.
   */
  private View viewSource;

  private View viewSource0;

  public BindingStoreActivity_ViewBinding(BindingStoreActivity target) {
    // Uses the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BindingStoreActivity_ViewBinding(final BindingStoreActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_binding_store, "field 'tvBindingStore' and method 'onViewClicked'");
    target.tvBindingStore = Utils.castView(view, R.id.tv_binding_store, "field 'tvBindingStore'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBinding = Utils.findRequiredViewAsType(source, R.id.ll_binding, "field 'llBinding'", LinearLayout.class);
    target.ivStoreImage = Utils.findRequiredViewAsType(source, R.id.iv_store_image, "field 'ivStoreImage'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.llCleanBinding = Utils.findRequiredViewAsType(source, R.id.ll_clean_binding, "field 'llCleanBinding'", LinearLayout.class);
    // The view with id tv_clean_binding fills the field tvBinding. The description string names
    // the field in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_clean_binding, "field 'tvBinding' and method 'onViewClicked'");
    target.tvBinding = Utils.castView(view, R.id.tv_clean_binding, "field 'tvBinding'", TextView.class);
    viewSource0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingStoreActivity target = this.target;
    // target doubles as the bound flag; it is nulled at once, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBindingStore = null;
    target.llBinding = null;
    target.ivStoreImage = null;
    target.tvStoreName = null;
    target.llCleanBinding = null;
    target.tvBinding = null;

    // Detaching the listeners drops the views' references to the activity, which the anonymous
    // classes hold.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource0.setOnClickListener(null);
    viewSource0 = null;
  }
}
