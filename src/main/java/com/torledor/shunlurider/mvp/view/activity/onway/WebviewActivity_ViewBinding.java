/*
 * Fills WebviewActivity's webView and toolbar fields with views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, so it needs
 * the content view to be set first. findRequiredViewAsType fails when a view is missing or has the
 * wrong type.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class WebviewActivity_ViewBinding implements Unbinder {

    private WebviewActivity target;

    public WebviewActivity_ViewBinding(WebviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
        this.target = target;

        target.webView= Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'webView'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        WebviewActivity target = this.target;
        // unbind works only once: a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
        target.toolbar = null;
    }
}
