/*
 * Runs the settings screen: rows open other screens on click, the toolbar arrow closes it, and two
 * longer flows go through the presenter. Alipay binding is a chain. The presenter fetches an auth
 * string into getAlipayInfo, authV2 runs the Alipay SDK off the main thread, mHandler sends the
 * auth code to getInfo, infoSuccess passes the account to bindingAliAccount, and bindSuccess marks
 * the row bound. The update check sends the build's version code and compares the reply in
 * appInfo. Logout clears the stored user and restarts at login.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.torledor.go.common.dialog.PromptDialog;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.AppManager;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.FormItemView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.BuildConfig;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.AlipayInfo;
import com.torledor.shunlurider.entity.AppEntity;
import com.torledor.shunlurider.entity.onway.BandingInfo;
import com.torledor.shunlurider.mvp.contract.ASettingContract;
import com.torledor.shunlurider.mvp.presenter.ASettingPresenter;
import com.torledor.shunlurider.mvp.view.activity.onway.AccountSettingActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.BankCardListActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.BindingPhoneActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.BindingStoreActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.FeedbackActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WebviewActivity;
import com.torledor.shunlurider.util.RequestUtils;
import com.torledor.shunlurider.util.alipay.AuthResult;
import com.torledor.shunlurider.widget.AppUpdateDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置：个人资料、银行卡、手机号、店铺、支付宝绑定、反馈、协议、客服、检查更新和退出登录。
 * Started from the "me" tab with the bound accounts (BandingInfo, may be null) under "info".
 */
public class ASettingActivity extends BaseMvpActivity<ASettingPresenter> implements ASettingContract.View {

    /**
     * Tags auth messages so handleMessage ignores any other what value. The number only has to
     * match between authV2 and the handler.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_logout)
    TextView btnLogout;
    /**
     * The Alipay row. Its right-hand text is kept in step with aliBound by setAliBound.
     */
    @BindView(R.id.fiv_binding_zhifu)
    FormItemView aliPay;

    /**
     * 支付宝是否已绑定
     */
    private boolean aliBound;

    @Override
    public ASettingPresenter createPresenter() {
        return new ASettingPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getExtras returns null when the screen was started without extras, hence the check
        // before getSerializable. The cast expects a BandingInfo under info.
        Bundle extras = getIntent().getExtras();
        BandingInfo info = extras == null ? null : (BandingInfo) extras.getSerializable("info");
        // aliState 1 = bound; no info yet reads as unbound
        setAliBound(info != null && info.getAliState() == 1);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The back arrow only closes the screen; without this listener, Toolbar's arrow does
        // nothing.
        tlToolbar.setOnLeftClickListener(v -> finish());
    }

    /**
     * This is the only place aliBound is written, so the flag and the row label can't drift apart.
     * It is called once at start with the extra and again after a successful bind.
     */
    private void setAliBound(boolean bound) {
        aliBound = bound;
        aliPay.setRightText(bound ? "已绑定" : "未绑定");
    }

    @OnClick({R.id.tv_logout, R.id.fiv_binding_zhifu, R.id.fiv_bank, R.id.fiv_account_change, R.id.fiv_binding_phone,
            R.id.fiv_binding_store, R.id.fiv_feedback, R.id.fiv_agreement, R.id.fiv_privacy, R.id.fiv_customer, R.id.fiv_update})
    public void onViewClicked(View view) {
        // Each id in the @OnClick list maps to one case, so a new row needs both its id in the
        // list and a case here.
        switch (view.getId()) {
            case R.id.fiv_account_change:
                startActivity(AccountSettingActivity.class);
                break;
            case R.id.fiv_bank:
                startActivity(BankCardListActivity.class);
                break;
            case R.id.fiv_binding_phone:
                startActivity(BindingPhoneActivity.class);
                break;
            case R.id.fiv_binding_store:
                startActivity(BindingStoreActivity.class);
                break;
            case R.id.fiv_binding_zhifu:
                // Once bound, a tap only shows a toast; this screen has no unbind path.
                if (aliBound) {
                    toast("支付宝已绑定");
                } else {
                    // 先取授权串，回调 getAlipayInfo
                    showLoading();
                    // The spinner shown above is dismissed either by getAlipayInfo on success or
                    // by failure on error.
                    mPresenter.getAlipayInfo(UserSP.get().getToken());
                }
                break;
            case R.id.fiv_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.fiv_agreement:
                openArticle(1);
                break;
            case R.id.fiv_privacy:
                openArticle(7);
                break;
            case R.id.fiv_customer:
                callCustomer();
                break;
            case R.id.fiv_update:
                // The request carries the stored token and this build's VERSION_CODE, and appInfo
                // compares the reply against that same constant.
                Map<String, Object> map = new HashMap<>();
                map.put("authentication", UserSP.get().getToken());
                map.put("versionCode", BuildConfig.VERSION_CODE);
                showLoading();
                // Converts the Object map into the Map of RequestBody values that the presenter
                // takes.
                mPresenter.appInfo(RequestUtils.generateRequestBody(map));
                break;
            case R.id.tv_logout:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * 协议页面：1 用户协议，7 隐私政策
     */
    private void openArticle(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        startActivity(WebviewActivity.class, bundle);
    }

    private void callCustomer() {
        // A null or empty number stops here with a toast, so the dialog never shows a blank
        // number.
        String customer = UserSP.get().getCustomer();
        if (TextUtils.isEmpty(customer)) {
            toast("暂无客服电话");
            return;
        }
        PromptDialog dialog = new PromptDialog(this);
        dialog.setTitle("拨打客服电话 " + customer + " ?");
        dialog.setLeftText("取消");
        dialog.setRightText("拨打");
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                dialog.dismiss();
                call("tel:" + customer);
            }
        });
        dialog.show();
    }

    private void logout() {
        PromptDialog dialog = new PromptDialog(this);
        dialog.setTitle("确定退出登录吗?");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                dialog.dismiss();
                // The stored user is cleared first, then open activities are finished, and login
                // is started only after the finishAll call.
                UserSP.get().clearUser();
                AppManager.get().finishAll();
                startActivity(ALoginActivity.class);
            }
        });
        dialog.show();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    /**
     * 服务端给的授权串，交给支付宝授权
     */
    @Override
    public void getAlipayInfo(String authInfo) {
        // The spinner is dismissed before the SDK screen appears. The next spinner starts only
        // after a successful auth result in handleMessage.
        dismissLoading();
        authV2(authInfo);
    }

    @Override
    public void infoSuccess(AlipayInfo info) {
        // Reached after getInfo succeeds. The spinner shown in handleMessage stays up through this
        // second request until bindSuccess or failure dismisses it.
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("aliUserId", info.getAliUserId());
        map.put("aliNickName", info.getAliNickName());
        map.put("aliAvatar", info.getAliAvatar());
        mPresenter.bindingAliAccount(RequestUtils.generateRequestBody(map));
    }

    @Override
    public void bindSuccess(String msg) {
        dismissLoading();
        // A null or empty server message falls back to a default success text.
        toast(TextUtils.isEmpty(msg) ? "绑定成功" : msg);
        // Marks the row as bound, so a second tap only shows a toast.
        setAliBound(true);
    }

    @Override
    public void appInfo(AppEntity entity) {
        dismissLoading();
        // An update is offered only when the server's code is strictly greater. With this build at
        // 12, a reply of 12 or a null entity shows the up-to-date toast, while 13 opens the
        // dialog.
        if (entity == null || entity.getVersionCode() <= BuildConfig.VERSION_CODE) {
            toast("已是最新版本");
            return;
        }
        AppUpdateDialog dialog = new AppUpdateDialog(this);
        // The notes go after a line break only when present. Name 1.2 with notes gives V1.2, a
        // line break and then the notes; with no notes it is just V1.2.
        dialog.setVersionInfo("V" + entity.getVersionName()
                + (TextUtils.isEmpty(entity.getVersionInfo()) ? "" : "\n" + entity.getVersionInfo()));
        dialog.setAppSize("大小：" + entity.getAppSize());
        dialog.setOnPromptListener(new AppUpdateDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                // The download URL is opened through ACTION_VIEW, so whichever app handles that
                // URI does the download.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl())));
            }
        });
        dialog.show();
    }

    /**
     * AuthTask.authV2 blocks until authorization finishes, so it runs on a new thread; the result
     * map is posted to mHandler on the main thread.
     */
    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(ASettingActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                // The result goes back as a message tagged SDK_AUTH_FLAG, with the raw result map
                // as obj, to mHandler.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Bound to the main looper, so the result handling below, which touches views and the
     * presenter, runs on the UI thread whichever thread sent the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages with another what value, or that arrive after the screen has begun
            // finishing, are dropped, so no spinner or request starts on a closing screen.
            if (msg.what != SDK_AUTH_FLAG || isFinishing()) {
                return;
            }
            @SuppressWarnings("unchecked")
            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
            // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
            if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                // On success the token and auth code go to getInfo, which leads on to infoSuccess
                // and the bind request.
                Map<String, Object> map = new HashMap<>();
                map.put("authentication", UserSP.get().getToken());
                map.put("authCode", authResult.getAuthCode());
                showLoading();
                mPresenter.getInfo(RequestUtils.generateRequestBody(map));
            } else {
                // 其他状态值则为授权失败
                toast("授权失败");
            }
        }
    };
}
