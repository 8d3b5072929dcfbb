/*
 * Binds AWebViewActivity's WebView and toolbar fields by id under a root view, which is the
 * window's decor view in the one-argument constructor. Binding fails if either view is missing or
 * of the wrong type. unbind nulls both fields and throws if it is called a second time.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class AWebViewActivity_ViewBinding implements Unbinder {
  private AWebViewActivity target;

  public AWebViewActivity_ViewBinding(AWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AWebViewActivity_ViewBinding(AWebViewActivity target, View source) {
    this.target = target;

    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wvWebView'", WebView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWebView = null;
    target.tlToolbar = null;
  }
}
