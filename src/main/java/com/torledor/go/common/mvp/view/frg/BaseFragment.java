package com.torledor.go.common.mvp.view.frg;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.torledor.go.common.utils.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page. It inflates getLayoutResId, binds the views, then runs initView, initData and
 * initListener; fetchData runs once, the first time the page is shown. The page keeps the
 * phone's position and address up to date from the location client.
 */
public abstract class BaseFragment extends Fragment {

    // A first load is a refresh; the screens that page set it themselves.
    protected boolean isRefresh = true;
    protected int pageNumber = 1;
    protected int pageSize = 20;

    protected double latitude;
    protected double longitude;
    protected String address;

    private Unbinder unbinder;
    private Dialog loadingDialog;
    private AMapLocationClient locationClient;
    private boolean isFetched;

    public abstract int getLayoutResId();

    public abstract void fetchData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationClient = new AMapLocationClient(getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == 0) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                address = location.getAddress();
            }
        });
        locationClient.startLocation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData();
        initListener();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchOnce();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            fetchOnce();
        }
    }

    private void fetchOnce() {
        if (!isFetched && getUserVisibleHint()) {
            isFetched = true;
            fetchData();
        }
    }

    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(48, 32, 48, 32);
            layout.addView(new ProgressBar(getActivity()));
            TextView text = new TextView(getActivity());
            text.setText("加载中...");
            layout.addView(text);
            loadingDialog = new Dialog(getActivity());
            loadingDialog.setContentView(layout);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void toast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Opens the dialer with the given "tel:" uri.
     */
    public void call(String telUri) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telUri)));
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
    }
}
