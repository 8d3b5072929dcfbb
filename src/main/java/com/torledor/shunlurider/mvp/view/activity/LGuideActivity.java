/*
 * Shows a first-run guide of four full-screen image pages with a dot indicator. On start a
 * non-cancelable PersonInfoDialog must be accepted: declining finishes the activity, and accepting
 * runs askPermissions for storage, camera and notification access. The start button shows only on
 * the last page; tapping it saves the is_first_start_up flag and opens login. Permission results
 * go to EasyPermissions, which calls onPermissionsDenied so a permanent denial can lead to the app
 * settings dialog.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torledor.go.common.dialog.PersonInfoDialog;
import com.torledor.go.common.mvp.view.act.BaseActivity;
import com.torledor.go.common.utils.NotificationUtil;
import com.torledor.go.common.utils.PermissionUtil;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.view.fragment.LGuideFragment;
import com.white.easysp.EasySP;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LGuideActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.vp_guide_page)
    ViewPager vpGuidePage;
    @BindView(R.id.ci_indicator)
    CircleIndicator ciIndicator;
    @BindView(R.id.btn_start_up)
    Button btnStartUp;
    /**
     * The same list backs GuideAdapter and the last-page check in onPageSelected.
     */
    private List<Fragment> fragments;
    private GuideAdapter mGuideAdapter;
    //权限请求码
    private static final int PERMISSION_REQUEST = 1;
    /**
     * askPermissions requests this set only when at least one is not yet granted; denials come
     * back with PERMISSION_REQUEST.
     */
    private static final String[] PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA

    };

    @Override
    public int getLayoutResId() {
        // requestWindowFeature only takes effect before the content view is set, so the window
        // flags are applied here, ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        fragments = new ArrayList<>();
        fragments.add(LGuideFragment.newInstance(R.mipmap.bg_guide_1));
        fragments.add(LGuideFragment.newInstance(R.mipmap.bg_guide_2));
        fragments.add(LGuideFragment.newInstance(R.mipmap.bg_guide_3));
        fragments.add(LGuideFragment.newInstance(R.mipmap.bg_guide_4));
        mGuideAdapter = new GuideAdapter(getSupportFragmentManager(), fragments);
        vpGuidePage.setAdapter(mGuideAdapter);

        // With four fragments the limit is 3, so every guide page stays loaded while paging.
        vpGuidePage.setOffscreenPageLimit(fragments.size() - 1);
        ciIndicator.setViewPager(vpGuidePage);

        // The dialog cannot be dismissed by back or outside taps, so the user must choose either
        // OK or No.
        final PersonInfoDialog dialog = new PersonInfoDialog(this, this);
        dialog.setCancelable(false);
        dialog.setOnOkClickListener(new PersonInfoDialog.OnOkClickListener() {
            @Override
            public void onOkClick() {
                askPermissions();
            }
            @Override
            public void onNo() {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The permission request and the notification check are independent, so both prompts can
     * appear together.
     */
    private void askPermissions(){
        if (!PermissionUtil.checkPermission(LGuideActivity.this, PERMISSION)) {
            PermissionUtil.requestPermission(LGuideActivity.this, getResources().getString(R.string.no_permission_prompt), PERMISSION_REQUEST, PERMISSION);

        }
        if (!NotificationUtil.isNotificationEnable(getApplicationContext())){
            new AlertDialog.Builder(this).setMessage("检测到您没有打开通知权限，是否去打开")
                    .setPositiveButton(getResources().getString(R.string.determine),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // Opens the system app-details screen for this package; the
                                    // flag lets it start as a new task.
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", LGuideActivity.this.getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        vpGuidePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 of four pages shows the button; INVISIBLE keeps its layout space so the
                // page does not shift.
                if (position == fragments.size() - 1) {
                    btnStartUp.setVisibility(View.VISIBLE);
                } else {
                    btnStartUp.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i("onPageScrolled", "onPageScrollStateChanged+" + state);
            }
        });
    }

    @OnClick({R.id.btn_start_up})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_up:
                // Saves true under is_first_start_up, then replaces this screen with login.
                EasySP.init(this).putBoolean("is_first_start_up", true);
                startActivity(ALoginActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) { }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        /*
         * 若是在权限弹窗中，用户勾选了'不再提示'选项并选择了拒绝授予授权，则进入此方法；
         *
         * 此时，可以弹窗引导用户到设置中手动设置权限；
         */
        if (requestCode == PERMISSION_REQUEST && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(getResources().getString(R.string.no_permission_prompt))
                    .setTitle(getResources().getString(R.string.necessary_permission))
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
       /*
        将请求结果传递EasyPermission库处理
        */
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding EasyPermissions would never call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Serves the given fragment list by position; it holds the same list instance as the activity.
     */
    private class GuideAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public GuideAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of throwing.
            return fragments == null ? 0 : fragments.size();
        }

    }
}
