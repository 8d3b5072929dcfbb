/*
 * Shows a server-hosted article in a WebView. initView reads an int "id" from the intent extras,
 * picks a toolbar title for it, builds the article URL and starts an asynchronous OkHttp GET
 * through getAsyn, and initData shows the loading indicator. The OkHttp callback runs on a worker
 * thread, so a successful body goes back through runOnUiThread to info, which dismisses loading
 * and renders the HTML. A failed or non-2xx request only dismisses loading, and a failure also
 * toasts the exception message.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.tencent.bugly.beta.Beta;
import com.torledor.go.common.mvp.view.act.BaseActivity;
import com.torledor.go.common.net.Http;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebviewActivity extends BaseActivity {


    @BindView(R.id.wv_web_view)
    WebView webView;



    @BindView(R.id.tl_toolbar)
    Toolbar toolbar;

    private int id;
    private String url;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Beta.checkUpgrade();
        // Precondition: the launching intent carries extras with an int "id". Only ids 1, 7, 3 and
        // 4 get a title here; any other id keeps the layout's title but is still fetched.
        id=getIntent().getExtras().getInt("id");
        if(id==1){
            toolbar.setTitle("用户协议");
        }else if(id==7){
            toolbar.setTitle("隐私政策");
        }else if(id==3){
            toolbar.setTitle("骑手入驻协议");
        }else if(id==4){
            toolbar.setTitle("关于我们");
        }
        // For example, id 7 gives Http.baseUrl() + "api/api/common/article/view/7.jhtml".
        url=Http.baseUrl()+"api/api/common/article/view/"+id+".jhtml";
        getAsyn(url);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();

    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(view -> onBackPressed());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSetImmersionBar() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }
    /**
     * Runs on the UI thread because it touches the WebView. With a null base URL, relative links
     * and image paths in the article are not resolved against the server.
     */
    private void info(String result) {

        dismissLoading();

        dismissLoading();

        // Scale images to the page width before showing the article HTML
        webView.loadDataWithBaseURL(null, "<script type='text/javascript'> \n" +"window.onload = function()\n" +
                "{var $img = document.getElementsByTagName('img');" +"for(var p in  $img){" +
                "$img[p].style.width = '100%'; $img[p].style.height ='auto'" +
                "}}</script>" + result, "text/html", "UTF-8", null);
    }
    /**
     * A new OkHttpClient is built on each call. enqueue returns at once, so initView is not
     * blocked while the article downloads.
     */
    public void getAsyn(String url){
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast(e.getMessage());
                runOnUiThread(() -> dismissLoading());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only 2xx responses reach info; any other is closed and stops the loading.
                if (response.isSuccessful()) {
                   // string() reads the whole body with blocking I/O and closes it, so it is done
                   // here on the worker thread before only the text is handed to the UI thread.
                   final  String res=response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            info(res);
                        }
                    });

                } else {
                    response.close();
                    runOnUiThread(() -> dismissLoading());
                }
            }
        });
    }

}
