/*
 * Binds the settings screen to an ASettingActivity. It looks up a toolbar and eleven clickable
 * items under a root view and stores three of them in the activity's fields. Every item's clicks
 * go to the activity's single onViewClicked handler. Each clickable view is also kept in a field
 * of its own so that unbind can detach its listener later. The constructor needs the activity's
 * content to be in place already, and unbind may run only once, after which the activity's bound
 * fields are null again.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.FormItemView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class ASettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private ASettingActivity target;

  /**
   * Held only so unbind can remove the listener later; the activity itself never reads these view
   * fields.
   */
  private View view7f09060f;

  private View view7f090219;

  private View view7f090215;

  private View view7f090213;

  private View view7f090216;

  private View view7f090217;

  private View view7f09021c;

  private View view7f090214;

  private View view7f09021e;

  private View view7f09021b;

  private View view7f090221;

  public ASettingActivity_ViewBinding(ASettingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ASettingActivity_ViewBinding(final ASettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with the quoted description, if the id is missing under the root.
    // The typed variant also throws if the view is not a Toolbar, so a mismatched layout fails at
    // binding time rather than on the first click.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.tv_logout, "field 'btnLogout'", TextView.class);
    view7f09060f = view;
    // Every listener forwards the clicked view to the same onViewClicked, so that method must tell
    // the eleven items apart by the view it receives. The debouncing base class drops repeat
    // clicks that arrive before it re-enables clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_binding_zhifu, "field 'aliPay' and method 'onViewClicked'");
    target.aliPay = Utils.castView(view, R.id.fiv_binding_zhifu, "field 'aliPay'", FormItemView.class);
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the items are only wired for clicks: the activity gets no field for them, and
    // only this binding keeps a reference.
    view = Utils.findRequiredView(source, R.id.fiv_bank, "method 'onViewClicked'");
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_account_change, "method 'onViewClicked'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_binding_phone, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_binding_store, "method 'onViewClicked'");
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_feedback, "method 'onViewClicked'");
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_agreement, "method 'onViewClicked'");
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_privacy, "method 'onViewClicked'");
    view7f09021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_customer, "method 'onViewClicked'");
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_update, "method 'onViewClicked'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes a second call
    // throw instead of clearing twice.
    ASettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.btnLogout = null;
    target.aliPay = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // views that outlive it no longer keep it reachable.
    view7f09060f.setOnClickListener(null);
    view7f09060f = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
  }
}
