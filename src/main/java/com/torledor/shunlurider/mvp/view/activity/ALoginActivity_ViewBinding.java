/*
 * Connects ALoginActivity's annotated fields and click methods to its layout with ButterKnife
 * helpers. The constructor looks up each required view under source, assigns the four fields, and
 * attaches debouncing click listeners that call onSendCode, goLogin and gotoRegisterProtocol. The
 * clickable views are kept in fields so that unbind can remove their listeners and clear the
 * activity's references.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.ClearEditText;
import com.torledor.go.common.widget.CountDownTextView;
import com.torledor.shunlurider.R;

public class ALoginActivity_ViewBinding implements Unbinder {
  private ALoginActivity target;

  private View cdtvGetCodeView;

  private View tvLoginView;

  private View tvRegisterProtocolView;

  /**
   * Uses the window's decor view as the root, so the views are searched in the whole activity
   * layout.
   */
  public ALoginActivity_ViewBinding(ALoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ALoginActivity_ViewBinding(final ALoginActivity target, View source) {
    this.target = target;

    View view;
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'cetCode'", ClearEditText.class);
    // cdtv_get_code is both a bound field and a click target, so it is found once and then cast to
    // CountDownTextView for the field.
    view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvGetCode' and method 'onSendCode'");
    target.cdtvGetCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
    cdtvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCode();
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'goLogin'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'gotoRegisterProtocol'");
    tvRegisterProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegisterProtocol();
      }
    });
  }

  @Override
  public void unbind() {
    ALoginActivity target = this.target;
    // target is cleared below, so a second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetPhone = null;
    target.cetCode = null;
    target.cdtvGetCode = null;
    target.cbAgree = null;

    // Removing the listeners stops these views from keeping the activity alive through the
    // anonymous classes that reference target.
    cdtvGetCodeView.setOnClickListener(null);
    cdtvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterProtocolView.setOnClickListener(null);
    tvRegisterProtocolView = null;
  }
}
