/*
 * Displays web content under a toolbar in one of two ways, chosen in initData. With no "id" extra
 * it loads the given URL directly, sending the user's token as a request header. With an id it
 * downloads the article's HTML over OkHttp and renders it from a string. The download finishes on
 * a background thread, stores the body in htmlContent and posts SUCCESS to the handler, which
 * calls drawView on the main thread. Both paths apply the same WebView settings and let the page
 * title replace the toolbar title only when the passed title is an empty string.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.torledor.go.common.mvp.view.act.BaseActivity;
import com.torledor.go.common.net.Http;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Shows an article fetched by the "id" extra and rendered from its HTML, or without an id the page
 * at the WEB_URL extra. The TITLE, WEB_URL and "id" extras come from toThisActivity.
 */
public class AWebViewActivity extends BaseActivity {
    public static final String TAG = "AWebViewActivity";
    @BindView(R.id.wv_web_view)
    WebView wvWebView;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;


    public static final String TITLE = "title";
    public static final String WEB_URL = "url";
    /**
     * Null when the caller passed no title. Only the empty string, not null, lets the page title
     * take over in onReceivedTitle.
     */
    private String system_title;//标题


    private static final int SUCCESS = 1;
    private static final int FAIL = 2;

    private String id;
    /**
     * Built with the default constructor while the activity is created, so it handles messages on
     * the main thread, where WebView calls must happen. The OkHttp callback hands its result over
     * through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:

                    // The message carries no payload; this reads the field that onResponse wrote
                    // just before posting.
                    drawView(htmlContent);

                    break;
                case FAIL:
                    toast("分享失败！");
                    break;
            }
        }
    };

    private String htmlContent;

    /**
     * 根据ID获取文章内容
     *
     * @param id
     */
    private void getData(String id) {

        // For id "42" this requests Http.baseUrl() followed by
        // "api/api/common/article/view/42.jhtml".
        String url = Http.baseUrl() + "api/api/common/article/view/" + id + ".jhtml";

        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();


        // enqueue runs these callbacks on OkHttp worker threads, so nothing in them may touch
        // views directly.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only logs; no message is posted, so drawView is never reached for this request.
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory. Any response that arrives here is
                // stored and posted as SUCCESS, whatever its HTTP status.
                htmlContent = response.body().string();
                Log.d(TAG, "onResponse: " + htmlContent);
                Message message = handler.obtainMessage();
                message.what = SUCCESS;
                handler.sendMessage(message);
            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        system_title = getIntent().getStringExtra(TITLE);
        String url = getIntent().getStringExtra(WEB_URL);
        // initData branches on this value, so it has to be read here before initData runs.
        id = getIntent().getStringExtra("id");
        Log.i("WEB_URL", url);
        tlToolbar.setTitle(system_title);
    }

    @Override
    public void initData() {
        super.initData();
        if (id == null) initWebView(getIntent().getStringExtra(WEB_URL));
        else getData(id);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                AWebViewActivity.this.finish();
            }
        });
    }

    private void initWebView(String url) {
        Map<String, String> map = new HashMap<>();
        // The token goes out as an "authentication" header on this load request only.
        map.put("authentication", UserSP.get().getToken());
        wvWebView.loadUrl(url, map);
        //加载网页设置
        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error stop loading rather than
                // proceed.
                handler.cancel();
            }
        });
        wvWebView.setWebChromeClient(new WebChromeClient());
        //这里很关键   setMixedContentMode  https的网页加载  http图片 图片加载不出来问题
        WebSettings webSettings = wvWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http resources such as images; the setting only exists from
            // Lollipop on, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Replaces the plain client set just above, so this title-aware one is the client in
        // effect.
        wvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //如果传过来的标题是空的 那么走网页标题 否则 坚持使用传过来的标题
                if (title != null && system_title != null && system_title.length() == 0) {
                    tlToolbar.setTitle(title);
                }
            }
        });
        webSettings.setJavaScriptEnabled(true);
        // Always fetches from the network, never from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);//这个要关掉
        webSettings.setBuiltInZoomControls(false);//这个要关掉
        webSettings.setDisplayZoomControls(true);
    }

    /**
     * 启动webview页
     *
     * @param activity
     * @param title    标题
     * @param url      网址
     */
    public static void toThisActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, AWebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(WEB_URL, url);
        activity.startActivity(intent);
    }

    /**
     * This is the only overload that supplies the id that initData fetches. The other overload
     * leaves it null, so initData loads its url instead.
     */
    public static void toThisActivity(Activity activity, String title, String url, String id) {
        Intent intent = new Intent(activity, AWebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(WEB_URL, url);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Parses the HTML with jsoup and sets width 100% and height auto on every img, so <img
     * src="a.png"> becomes <img src="a.png" width="100%" height="auto"> and scales to the
     * WebView's width. It returns the whole serialized document, or the unchanged input if any
     * exception is thrown.
     */
    private String getNewContent(String htmlText) {
        try {
            Document doc = Jsoup.parse(htmlText);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmlText;
        }
    }

    /**
     * Repeats the client and settings of initWebView without the token header, because the content
     * comes from a string rather than a URL.
     */
    private void drawView(String content) {
        //加载网页设置
        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        wvWebView.setWebChromeClient(new WebChromeClient());
        //这里很关键   setMixedContentMode  https的网页加载  http图片 图片加载不出来问题
        WebSettings webSettings = wvWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //如果传过来的标题是空的 那么走网页标题 否则 坚持使用传过来的标题
                if (title != null && system_title != null && system_title.length() == 0) {
                    tlToolbar.setTitle(title);
                }
            }
        });
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);//这个要关掉
        webSettings.setBuiltInZoomControls(false);//这个要关掉
        webSettings.setDisplayZoomControls(true);

        // A null base URL resolves relative links and image paths against about:blank, so only
        // absolute URLs in the article load.
        wvWebView.loadDataWithBaseURL(null, getNewContent(content), "text/html", "utf-8", null);
    }
}
