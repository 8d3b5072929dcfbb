/*
 * Shows a page built from strings passed in the launch Intent. toThisActivity stores a title and a
 * content string under TITLE and WEB_URL; initView reads them back, sets up the toolbar and hands
 * the content to initWebView. The WebView cancels on certificate errors, runs JavaScript and skips
 * the cache. It can also put the page's own title in the toolbar.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.torledor.go.common.mvp.view.act.BaseActivity;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class MsgDetailActivity extends BaseActivity {
    @BindView(R.id.wv_web_view)
    WebView wvWebView;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    /**
     * Title from the Intent, kept so the page-title callback can test whether it was empty.
     */
    private String system_title;

    public static final String WEB_URL="url";
    public static final String TITLE="title";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        system_title = getIntent().getStringExtra(TITLE);
        // Although the key is named for a URL, initWebView gives this value to the WebView as HTML
        // markup rather than as an address to fetch.
        String url = getIntent().getStringExtra(WEB_URL);
        Log.i(WEB_URL,url);
        tlToolbar.setTitle(system_title);
        tlToolbar.setTitleColor(R.color.text_3);
        tlToolbar.setLeftImageViewTint(R.color.text_3);
        initWebView(url);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebView(String url) {
        // A null base URL with the text/html type makes the string itself the page body.
        wvWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        //证书错误时取消加载
        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load instead of proceeding past the certificate error.
                handler.cancel();
            }
        });
        wvWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = wvWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wvWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title replaces the toolbar title only when the Intent title is non-null
                // and empty. A null extra or any non-empty one leaves the toolbar unchanged.
                if(null!=title&&null!=system_title&&system_title.length() == 0) {
                    tlToolbar.setTitle(title);
                }
            }
        });
        webSettings.setJavaScriptEnabled(true);
        //不支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        // LOAD_NO_CACHE makes each load bypass the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Writes the extras under TITLE and WEB_URL, the same keys that initView reads back.
     */
    public static void toThisActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, MsgDetailActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(WEB_URL, url);

        activity.startActivity(intent);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }


}
