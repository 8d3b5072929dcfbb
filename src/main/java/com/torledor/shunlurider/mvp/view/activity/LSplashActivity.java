/*
 * Decides where the app goes at launch. On first start a consent dialog must be accepted, and
 * declining finishes the activity; after acceptance a permission check runs. Later starts go
 * straight to gotoMain, which sends users without a token to login and otherwise asks the
 * presenter for the rider status. getSuc routes by that status to login, to the main screen, or
 * through an IM login that needs a user signature. initData requests that signature when none is
 * stored, and pendingImIdentifier covers the case where the status reply arrives first.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tim.demo.login.UserInfo;

import com.tencent.qcloud.tim.demo.thirdpush.OfflineMessageDispatcher;
import com.tencent.qcloud.tim.demo.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.NotificationUtil;
import com.torledor.go.common.utils.PermissionUtil;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.dialog.PersonInfoDialog;
import com.torledor.shunlurider.entity.onway.ImEntity;
import com.torledor.shunlurider.mvp.contract.onway.RiderStatusContract;
import com.torledor.shunlurider.mvp.presenter.onway.SplashPresenter;
import com.torledor.shunlurider.util.RequestUtils;
import com.white.easysp.EasySP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LSplashActivity extends BaseMvpActivity<SplashPresenter> implements RiderStatusContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Request code checked in onPermissionsDenied to tell this storage and camera request apart
     * from others.
     */
    private static final int PERMISSION_REQUEST = 0x01;
    private static final String[] PERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    /**
     * IM identifier waiting for a user signature; loginIM sets it when the signature is empty, and
     * getIminfo consumes it once.
     */
    private String pendingImIdentifier;

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void failure(String message) {
        ToastUtil.showToast(message);
    }


    @Override
    public int getLayoutResId() {
        // requestWindowFeature throws if called after content has been added to the window, so the
        // full-screen setup has to run before the returned layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //定义全屏参数
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        //获得窗口对象
        Window window = getWindow();
        //设置Flag标识
        window.setFlags(flag, flag);
        return R.layout.activity_ladpage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTheme(R.style.AppTheme_Launcher);

        //是否第一次使用软件
        if (EasySP.init(this).getBoolean("is_first_start_up") == false) {
            // Runs when the stored first-start flag is not true. The dialog cannot be cancelled,
            // so the user must pick OK or No.
            PersonInfoDialog personInfoDialog = new PersonInfoDialog(this, this);
            personInfoDialog.setCancelable(false);
            personInfoDialog.setOnOkClickListener(new PersonInfoDialog.OnOkClickListener() {
                @Override
                public void onOkClick() {
                    personInfoDialog.dismiss();
                    // The flag is saved only on OK, so declining shows the dialog again on the
                    // next launch.
                    EasySP.init(LSplashActivity.this).putBoolean("is_first_start_up",true);
                    // Runtime permissions apply only from Android M, and only when the app also
                    // targets M or higher. On older setups this listener does nothing further.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                        if (isNeedCheck) {
                            LSplashActivity.this.checkPermissions(needPermissions);
                        }
                    }
                }

                @Override
                public void onNo() {
                    personInfoDialog.dismiss();
                    finish();
                }
            });
            personInfoDialog.show();
        } else {
            gotoMain();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Fetches the IM signature only when none is stored; the reply arrives in getIminfo.
        if (TextUtils.isEmpty(UserSP.get().getUserSig())) {
            Map<String, Object> map = new HashMap<>();
            map.put("im", UserSP.get().getIm());
            mPresenter.getIminfo(RequestUtils.generateRequestBody(map));
        }

    }

    private void gotoMain() {
        String token = UserSP.get().getToken();
        // With no saved token the user goes to the login screen and this activity closes.
        // Otherwise the status request's reply arrives in getSuc.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, ALoginActivity.class));
            finish();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("authentication", token);
            mPresenter.getStatus(RequestUtils.generateRequestBody(map));
        }
    }

    @Override
    public void getSuc(int status) {
        UserSP.get().setStatus(String.valueOf(status));
        // The status is saved as a string before either branch runs. Statuses 1, 2, 4 and 5 send
        // the rider to login. Any other value continues to the main screen, going through IM login
        // when an IM identifier is stored.
        if (status == 1 || status == 2 || status == 4 || status == 5) {
            startActivity(ALoginActivity.class);
            finish();
        } else {
            if (TextUtils.isEmpty(UserSP.get().getIm())) {
                startActivity(MMainActivity.class);
                finish();
            } else {
                loginIM(UserSP.get().getIm());
            }

        }
    }

    @Override
    public void getIminfo(ImEntity entity) {
        UserSP.get().setUserSig(entity.getUsersig());
        // Resumes a login that loginIM parked. The identifier is cleared before loginIM is called,
        // so a second reply cannot start a second login. Nothing happens if the new signature is
        // still empty.
        if (pendingImIdentifier != null && !TextUtils.isEmpty(UserSP.get().getUserSig())) {
            String identifier = pendingImIdentifier;
            pendingImIdentifier = null;
            loginIM(identifier);
        }
    }

    /**
     * 检查权限
     */
    private void askPermissions() {

        boolean hasPermission = PermissionUtil.checkPermission(this, PERMISSION);
        if (!hasPermission) {
            String rationale = getResources().getString(R.string.no_permission_prompt);
            PermissionUtil.requestPermission(this, rationale, PERMISSION_REQUEST, PERMISSION);
        } else {
            gotoMain();
        }

        // 判断消息通知权限是否打开
        if (!NotificationUtil.isNotificationEnable(getApplicationContext())) {
            new AlertDialog.Builder(this)
                    .setMessage("检测到您没有打开通知权限，是否去打开")
                    .setPositiveButton(getResources().getString(R.string.determine), (dialog, which) -> {
                        dialog.cancel();
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    })
                    .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss()).show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        gotoMain();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_REQUEST) {
            // When a permission was denied with "don't ask again", a dialog pointing to the app
            // settings is shown. gotoMain runs in both cases, so startup is not blocked.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setRationale(getResources().getString(R.string.no_permission_prompt))
                        .setTitle(getResources().getString(R.string.necessary_permission))
                        .build()
                        .show();
            }
            gotoMain();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 登录IM
     *
     * @param identifier 标识
     */
    private void loginIM(String identifier) {
        String userSig = UserSP.get().getUserSig();
        // Without a signature the login cannot start, so the identifier is parked for getIminfo.
        // Example: getSuc runs first while the signature is empty, so the identifier is stored;
        // the later signature reply then calls loginIM again.
        if (TextUtils.isEmpty(userSig)) {
            pendingImIdentifier = identifier;
            return;
        }
        UserInfo.getInstance().setUserId(identifier);
        TUIKit.login(identifier, userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // Posting through runOnUiThread keeps the toast on the main thread whichever
                // thread delivers the error. The splash stays open after a failed login.
                LSplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastLongMessage("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                    }
                });
                DemoLog.i("TAG", "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                // If the launch intent carries an offline push message, the user is sent to that
                // message's target instead of the main screen, and auto-login is not set.
                OfflineMessageBean entity = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
                if (entity != null) {
                    OfflineMessageDispatcher.redirect(entity);
                    finish();
                    return;
                }

                // 设置自动登录
                UserInfo.getInstance().setAutoLogin(true);

                Intent intent = new Intent(LSplashActivity.this, MMainActivity.class);
                startActivity(intent);
                finish();
            }

        });
    }
}
