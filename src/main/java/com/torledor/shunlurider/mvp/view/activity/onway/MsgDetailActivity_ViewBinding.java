/*
 * Fills the activity's two view fields from a view tree by id and clears them again in unbind.
 * Each lookup is required and typed, so a missing id or wrong view class throws while binding. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    this.target = target;

    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wvWebView'", WebView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.wvWebView = null;
    target.tlToolbar = null;
  }
}
