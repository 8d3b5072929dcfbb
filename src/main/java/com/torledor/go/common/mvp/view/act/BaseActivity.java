package com.torledor.go.common.mvp.view.act;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.torledor.go.common.utils.AppManager;
import com.torledor.go.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base screen. onCreate sets the layout of getLayoutResId, binds the views, registers the screen
 * with AppManager and then runs initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected static final int PERMISSION_REQUESTCODE = 0x01;

    // A first load is a refresh; the screens that page set it themselves.
    protected boolean isRefresh = true;
    protected int pageNumber = 1;
    protected int pageSize = 20;

    /**
     * Whether the permissions below are still to be asked for.
     */
    protected boolean isNeedCheck = true;
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    private Dialog loadingDialog;

    public abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        AppManager.get().addActivity(this);
        if (isSetImmersionBar()) {
            ImmersionBar.with(this)
                    .statusBarColorInt(Color.WHITE)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        }
        initView(savedInstanceState);
        initData();
        initListener();
    }

    public boolean isSetImmersionBar() {
        return true;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            LinearLayout layout = new LinearLayout(this);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(48, 32, 48, 32);
            layout.addView(new ProgressBar(this));
            TextView text = new TextView(this);
            text.setText("加载中...");
            layout.addView(text);
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(layout);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void toast(String msg) {
        runOnUiThread(() -> ToastUtil.showToast(msg));
    }

    public void hideInputMethod() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Opens the dialer with the given "tel:" uri.
     */
    public void call(String telUri) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telUri)));
    }

    /**
     * Asks for the permissions not granted yet. When all are granted already, the result is
     * reported at once, so the screen's permission callbacks run either way.
     */
    protected void checkPermissions(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        isNeedCheck = false;
        if (denied.isEmpty()) {
            int[] granted = new int[permissions.length];
            onRequestPermissionsResult(PERMISSION_REQUESTCODE, permissions, granted);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUESTCODE);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        // the views stay bound: screens release their MapView after super.onDestroy()
        AppManager.get().removeActivity(this);
        super.onDestroy();
    }
}
