/*
 * Runs phone-and-code login for the rider app and hands the signed-in account to the Tencent IM
 * kit before opening the main screen. goLogin checks the inputs and calls the presenter's
 * loginByCode. The presenter answers through codeLoginSuccess, which saves the returned session
 * data in UserSP and either opens a settle-in screen chosen by rider status or requests IM info.
 * The IM info reply reaches getIminfo, which calls loginIM; only a successful TUIKit login opens
 * MMainActivity and closes this screen. A local broadcast receiver lives from initData to
 * onDestroy and reacts to WeChat login and password-reset events, while authV2 runs Alipay
 * authorisation on a worker thread and reports through mHandler.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.gyf.immersionbar.ImmersionBar;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.qcloud.tim.demo.login.UserInfo;
import com.tencent.qcloud.tim.demo.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.TextUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.ClearEditText;
import com.torledor.go.common.widget.CountDownTextView;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.ImEntity;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.entity.response.UserLoginResponse;
import com.torledor.shunlurider.mvp.contract.onway.WLoginContract;
import com.torledor.shunlurider.mvp.presenter.onway.WLoginPresenter;
import com.torledor.shunlurider.mvp.view.activity.onway.ASettleInResultActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WebviewActivity;
import com.torledor.shunlurider.util.RequestUtils;
import com.torledor.shunlurider.util.alipay.AuthResult;
import com.white.easysp.EasySP;

import java.util.HashMap;
import java.util.Map;

public class ALoginActivity extends BaseMvpActivity<WLoginPresenter> implements WLoginContract.View {
    private static final String TAG = ALoginActivity.class.getSimpleName();
    /**
     * Action that LoginReceiver listens for; a sender must use LocalBroadcastManager with this
     * action and put the event name in the "action" extra.
     */
    public static String INTENT_FILTER = "com.torledor.shunlurider.mvp.view.activity.ALoginActivity";
    @BindView(R.id.et_phone)
    ClearEditText cetPhone;
    @BindView(R.id.et_code)
    ClearEditText cetCode;
    @BindView(R.id.cdtv_get_code)
    CountDownTextView cdtvGetCode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    /**
     * Handed to Tencent.onActivityResultData in onActivityResult; ssoHandler is checked for null
     * there before it is used.
     */
    private IUiListener iUiListener;
    private SsoHandler ssoHandler;
    private LoginReceiver loginReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Shared error callback from the presenter; it closes the loading dialog that goLogin opened
     * and shows the message.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }
    @Override
    public void sendCodeSuccess(String msg) {
        toast(msg);
    }
    @Override
    public void codeSuccess(String msg) {
        dismissLoading();
        toast(msg);
    }
    /**
     * Holds the login result from codeLoginSuccess until getIminfo returns, because loginIM needs
     * both this account and the signature from the second request.
     */
    AUserResult userResult;
    /**
     * A null result only closes the dialog and leaves the user on this screen. Otherwise the
     * routing runs on rider status: 1 or 5 opens ApplySettleInActivity, 2 or 4 opens
     * ASettleInResultActivity, and any other value, such as 3, goes on to IM login. The settle-in
     * branches do not call finish, so this screen stays on the back stack.
     */
    @Override
    public void codeLoginSuccess(AUserResult result) {
        dismissLoading();
        if (result != null) {
            // Session values are saved before branching, so the token and status are in UserSP
            // whichever screen is opened next.
            UserSP.get().setToken(result.getAuthentication());
            UserSP.get().setUserType(String.valueOf(result.getRiderType()));
            UserSP.get().setStatus(String.valueOf(result.getRiderStatus()));
            UserSP.get().setIm(result.getIm());
            UserSP.get().setCustomer(result.getPlatformServiceTel());

            if (result.getRiderStatus() == 1) {
                startActivity(ApplySettleInActivity.class);
            } else if (result.getRiderStatus() == 2 | result.getRiderStatus() == 4) {
                startActivity(ASettleInResultActivity.class);
            } else if (result.getRiderStatus() == 5) {
                startActivity(ApplySettleInActivity.class);
            } else {
                userResult = result;
                // 登录im
                Map<String, Object> datas = new HashMap<>();
                datas.put("im", result.getIm());
                mPresenter.getIminfo(RequestUtils.generateRequestBody(datas));
            }


        }

    }

    @Override
    public void getIminfo(ImEntity imEntity) {

        // getIminfo is requested only from the last branch of codeLoginSuccess, so userResult is
        // already set when this runs.
        loginIM(userResult,imEntity.getUsersig());

    }

    /**
     * Only closes the loading dialog; the response is not read.
     */
    @Override
    public void loginSuccess(UserLoginResponse userLoginResponse) {
        dismissLoading();
    }


    @Override
    public WLoginPresenter createPresenter() {
        return new WLoginPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alogin;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    /**
     * The status and navigation bars are set to white with dark status-bar icons and
     * fitsSystemWindows here, after the base setup in super.initView.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        // Registers the receiver that onDestroy later unregisters.
        initReceiver();
    }

    @OnClick(R.id.tv_login)
    public void goLogin(){
        final String phone = cetPhone.getText().toString().trim();
        final String code = cetCode.getText().toString().trim();
        if (!cbAgree.isChecked()) {
            toast("请同意服务和隐私条例");
            return;
        }
        if (TextUtils.isEmpty(phone) || !TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.please_ok_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast(getResources().getString(R.string.please_input_code));
            return;
        }
        Map<String, Object> datas = new HashMap<>();
        datas.put("mobile", phone);
        datas.put("code", code);
        // Closed by dismissLoading in codeLoginSuccess, loginSuccess or failure.
        showLoading();
        mPresenter.loginByCode(RequestUtils.generateRequestBody(datas));


    }
    @OnClick(R.id.cdtv_get_code)
    public void onSendCode() {
        final String mobile = cetPhone.getText().toString().trim();
        if (TextUtil.isMobileNO(mobile)) {
            hideInputMethod();
            cdtvGetCode.start();

            Map<String, Object> datas = new HashMap<>();
            datas.put("mobile", mobile);
            datas.put("sendType", 1);
            datas.put("userType", 2);
            mPresenter.getCode(RequestUtils.generateRequestBody(datas));
        } else {
            toast(getResources().getString(R.string.please_ok_phone));
        }
    }

    @OnClick(R.id.tv_register_protocol)
    public void gotoRegisterProtocol() {
        // Opens WebviewActivity with an int extra "id" of 3; the page it shows is decided by
        // WebviewActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("id", 3);
        Intent intent = new Intent(ALoginActivity.this, WebviewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this app process.
     */
    private void initReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter(INTENT_FILTER);
        loginReceiver = new LoginReceiver();
        localBroadcastManager.registerReceiver(loginReceiver, intentFilter);
    }

    private class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions other than the two cases fall through the switch and are ignored.
            String action = intent.getStringExtra("action");
            switch (action) {
                case "weixin_login":
                    // A missing "isSuccess" extra counts as false, so it also shows the failure
                    // toast; success does nothing here.
                    boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
                    if (!isSuccess) toast("授权失败！");
                    break;
                case "reset_password_success":
                    // Reads the phone saved under RESET_PASSWORD_PHONE; when no value is saved,
                    // the default "" clears the phone field.
                    String phone = (String) EasySP.init(context).get("RESET_PASSWORD_PHONE", "");
                    cetPhone.setText(phone);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loginReceiver is set only in initReceiver, so the null check skips unregistering if
        // initData never ran.
        if (loginReceiver != null)
            localBroadcastManager.unregisterReceiver(loginReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the Tencent SDK listener and, when present, to the
        // Weibo SSO handler, so whichever SDK started the request can finish it.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        super.onActivityResult(requestCode, resultCode, data);
        if (ssoHandler != null)
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * AuthTask.authV2 is a blocking call, so it runs on a new thread. Its result map is posted to
     * mHandler as SDK_AUTH_FLAG, so the toast is shown on the main thread.
     */
    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(ALoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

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
     * Created as a field initialiser on the main thread, so the no-argument Handler uses the main
     * looper and handleMessage can touch the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {


                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        toast("授权成功\n"
                                + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        toast("授权失败"
                                + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * The user id is stored in UserInfo before TUIKit.login is called. onError posts its toast
     * through runOnUiThread and also logs the error. onSuccess turns on auto-login, opens
     * MMainActivity and finishes this screen, so pressing back does not return to login.
     */
    private void loginIM(final AUserResult userResult,String sig) {
        UserInfo userInfo = UserInfo.getInstance();
        userInfo.setUserId(userResult.getIm());//设置用户ID
        TUIKit.login(userResult.getIm(), sig , new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastLongMessage("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                    }
                });

                DemoLog.i(TAG, "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                UserInfo.getInstance().setAutoLogin(true);
                //最终跳转
                Intent intent = new Intent(ALoginActivity.this, MMainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

}
