/*
 * Wires BindingPhoneActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and casts it to the field's type. For the four clickable
 * ids it also installs a debouncing listener that forwards to onViewClicked. unbind reverses this
 * by clearing the fields and removing the listeners, and it may run only once per binding.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.ClearEditText;
import com.torledor.go.common.widget.CountDownTextView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the binding as cleared.
   */
  private BindingPhoneActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners: viewSource is tv_get_code,
   * viewSource0 is tv_get_binding_code, viewSource1 is tv_next and viewSource2 is tv_confirm.
   */
  private View viewSource;

  private View viewSource0;

  private View viewSource1;

  private View viewSource2;

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCodePhone = Utils.findRequiredViewAsType(source, R.id.tv_code_phone, "field 'tvCodePhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    // findRequiredView throws if the id is missing from the layout. The description string appears
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", CountDownTextView.class);
    viewSource = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVerificationIdentity = Utils.findRequiredViewAsType(source, R.id.ll_verification_identity, "field 'llVerificationIdentity'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etBindingCode = Utils.findRequiredViewAsType(source, R.id.et_binding_code, "field 'etBindingCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_binding_code, "field 'tvGetBindingCode' and method 'onViewClicked'");
    target.tvGetBindingCode = Utils.castView(view, R.id.tv_get_binding_code, "field 'tvGetBindingCode'", CountDownTextView.class);
    viewSource0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBindingPhone = Utils.findRequiredViewAsType(source, R.id.ll_binding_phone, "field 'llBindingPhone'", LinearLayout.class);
    // tv_next and tv_confirm have no field, so only the view is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // A second unbind fails here before it can touch the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCodePhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.llVerificationIdentity = null;
    target.etPhone = null;
    target.etBindingCode = null;
    target.tvGetBindingCode = null;
    target.llBindingPhone = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // classes hold.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource0.setOnClickListener(null);
    viewSource0 = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
