/*
 * Hosts the main tabs. A bottom indicator drives setIndexSelected, which hides every fragment in
 * one transaction and then adds or shows the fragment for the chosen tab, picking between two
 * fragment sets by the stored user type. Fragments are added with fixed tags so that, after
 * recreation, initView finds them again instead of adding copies. At startup it also registers the
 * third-party push token for the device brand and asks for overlay permission. onNewIntent can
 * switch the tab and store a call invitation, which onResume then hands to the call engine.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.demo.thirdpush.OPPOPushImpl;
import com.tencent.qcloud.tim.demo.thirdpush.ThirdPushTokenMgr;
import com.tencent.qcloud.tim.demo.utils.BrandUtil;
import com.tencent.qcloud.tim.demo.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.torledor.go.common.mvp.view.act.BaseActivity;
import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.app.App;
import com.torledor.shunlurider.mvp.view.fragment.AOrderManagerFragment;
import com.torledor.shunlurider.mvp.view.fragment.BOrderManagerFragment;
import com.torledor.shunlurider.mvp.view.fragment.IndexAFragment;
import com.torledor.shunlurider.mvp.view.fragment.IndexBFragment;
import com.torledor.shunlurider.mvp.view.fragment.MCarFragment;
import com.torledor.shunlurider.mvp.view.fragment.MMeFragment;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.yinglan.alphatabs.AlphaTabsIndicator;

/**
 * 主页
 */
public class MMainActivity extends BaseActivity {
    private static final String TAG = MMainActivity.class.getSimpleName();
    /**
     * Tab shown at startup, from 0 to 3; onNewIntent changes it only for values in that range.
     */
    private int fragment_index = 0;
    private IndexAFragment mHomeFragment;
    private IndexBFragment rHomeFragment;
    private BOrderManagerFragment mCategoryFragment;
    private AOrderManagerFragment wCategoryFragment;
    private MCarFragment mCarFragment;
    private MMeFragment mMeFragment;
    /**
     * Time of the last back press that showed the exit hint; 0 until the first press.
     */
    private long mPressedTime = 0;
    /**
     * Call invitation from the latest onNewIntent, processed and cleared in onResume.
     */
    private CallModel mCallModel;


    @BindView(R.id.tab_bottom_nav)
    AlphaTabsIndicator tabBottomNav;

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        prepareThirdPushToken();
        // A restored state means the fragment manager already holds the old fragments, so they are
        // looked up by the tags used in setIndexSelected. Without this, the null fields would make
        // setIndexSelected add a second copy of each.
        if (savedInstanceState != null) {
            FragmentManager fmanager = getSupportFragmentManager();
            mHomeFragment = ((IndexAFragment) fmanager.findFragmentByTag("mHomeFragment"));
            rHomeFragment = ((IndexBFragment) fmanager.findFragmentByTag("mHomeFragment1"));
            mCategoryFragment = ((BOrderManagerFragment) fmanager.findFragmentByTag("mCategoryFragment"));
            wCategoryFragment = ((AOrderManagerFragment) fmanager.findFragmentByTag("wCategoryFragment"));
            mCarFragment = ((MCarFragment) fmanager.findFragmentByTag("mCarFragment"));
            mMeFragment = ((MMeFragment) fmanager.findFragmentByTag("mMeFragment"));
        }
        setIndexSelected(fragment_index);
        // Without overlay permission, the settings screen for it is opened; the code does not wait
        // for the result.
        if (!Settings.canDrawOverlays(getApplicationContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            Toast.makeText(getApplicationContext(), "需要取得权限以使用悬浮窗", Toast.LENGTH_SHORT).show();
            startActivity(intent);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each tab tap goes through setIndexSelected, so hiding and showing fragments stays in one
        // place.
        tabBottomNav.setOnTabChangedListner(pos -> setIndexSelected(pos));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Example: fragment_index 2 selects the third tab, while -1 (extra missing) or 4 and above
        // leave the current tab as it is. The call extra is read every time, so an intent without
        // it clears any pending invitation.
        int index = intent.getIntExtra("fragment_index", -1);
        if (index > -1 && index < 4) {
            fragment_index = index;
            tabBottomNav.setTabCurrenItem(fragment_index);
        }
        this.mCallModel = (CallModel) intent.getSerializableExtra("chatInfo");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any current call is stopped, then the invitation is replayed into the call engine. It is
        // cleared afterwards so that a later resume does not process it again.
        if (mCallModel != null) {
            ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(App.getInstance())).stopCall();
            V2TIMSignalingInfo info = new V2TIMSignalingInfo();
            info.setInviteID(mCallModel.callId);
            info.setInviteeList(mCallModel.invitedList);
            info.setGroupID(mCallModel.groupId);
            info.setInviter(mCallModel.sender);
            info.setData(mCallModel.data);
            ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(App.getInstance()))
                    .processInvite(info.getInviteID(), info.getInviter(), info.getGroupID(), info.getInviteeList(), info.getData());
            mCallModel = null;
        }
    }

    /**
     * Fragment切换显示
     *
     * @param index
     */
    private void setIndexSelected(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every existing fragment is hidden first, so at most one is visible after commit.
        hideFragmentAll(transaction);

        // The user type must be a numeric string, because Integer.parseInt throws
        // NumberFormatException otherwise. Type 1 uses IndexAFragment and AOrderManagerFragment
        // for tabs 0 and 1; any other type uses IndexBFragment and BOrderManagerFragment.
        int userType = Integer.parseInt(UserSP.get().getUserType());

        switch (index) {
            case 0:
                if (userType == 1) {
                    if (mHomeFragment == null) {
                        mHomeFragment = IndexAFragment.newInstance();
                        transaction.add(R.id.fl_container, mHomeFragment, "mHomeFragment");
                    } else {
                        transaction.show(mHomeFragment);
                    }
                } else {
                    if (rHomeFragment == null) {
                        rHomeFragment = IndexBFragment.newInstance();
                        transaction.add(R.id.fl_container, rHomeFragment, "mHomeFragment1");
                    } else {
                        transaction.show(rHomeFragment);
                    }
                }
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;
            case 1:
                if (userType == 1) {
                    if (wCategoryFragment == null) {
                        wCategoryFragment = AOrderManagerFragment.newInstance();
                        transaction.add(R.id.fl_container, wCategoryFragment, "wCategoryFragment");
                    } else {
                        transaction.show(wCategoryFragment);
                    }
                } else {
                    if (mCategoryFragment == null) {
                        mCategoryFragment = BOrderManagerFragment.newInstance();
                        transaction.add(R.id.fl_container, mCategoryFragment, "mCategoryFragment");
                    } else {
                        transaction.show(mCategoryFragment);
                    }
                }
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;
            case 2:
                // Tabs 2 and 3 need a saved token; without one the login screen opens. Because the
                // transaction still commits after everything was hidden, no fragment is shown in
                // the container in that case.
                if (TextUtils.isEmpty(UserSP.get().getToken())) {
                    startActivity(new Intent(MMainActivity.this, ALoginActivity.class));
                } else {
                    if (mCarFragment == null) {
                        mCarFragment = MCarFragment.newInstance();
                        transaction.add(R.id.fl_container, mCarFragment, "mCarFragment");
                    } else {
                        transaction.show(mCarFragment);
                    }
                    ImmersionBar.with(this)
                            .keyboardEnable(false)
                            .statusBarDarkFont(true)
                            .statusBarColor(R.color.white)
                            .init();
                }
                break;
            case 3:
                if (TextUtils.isEmpty(UserSP.get().getToken())) {
                    startActivity(new Intent(MMainActivity.this, ALoginActivity.class));
                } else {
                    if (mMeFragment == null) {
                        mMeFragment = MMeFragment.newInstance();
                        transaction.add(R.id.fl_container, mMeFragment, "mMeFragment");
                    } else {
                        transaction.show(mMeFragment);
                    }
                    // Same as the other tabs except for the status bar colour, which differs on
                    // this tab.
                    ImmersionBar.with(this)
                            .keyboardEnable(false)
                            .statusBarDarkFont(true)
                            .statusBarColor(R.color.color_FFD033)
                            .init();
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction
     */
    private void hideFragmentAll(FragmentTransaction transaction) {
        if (mHomeFragment != null) transaction.hide(mHomeFragment);
        if (rHomeFragment != null) transaction.hide(rHomeFragment);
        if (mCategoryFragment != null) transaction.hide(mCategoryFragment);
        if (wCategoryFragment != null) transaction.hide(wCategoryFragment);
        if (mCarFragment != null) transaction.hide(mCarFragment);
        if (mMeFragment != null) transaction.hide(mMeFragment);
    }

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // A second press within 2000 ms finishes the activity. Example: on a press at time t the
        // hint shows and mPressedTime becomes t. A press at t+1500 then finishes, while one at
        // t+2500 shows the hint again and restarts the window.
        if (time - mPressedTime > 2 * 1000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = time;
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mmain;
    }

    /**
     * 设置第三方推送 Token
     */
    private void prepareThirdPushToken() {
        // The stored token is sent first. The Huawei and vivo branches then fetch a fresh one and
        // send it again once it arrives.
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        if (BrandUtil.isBrandHuawei()) {
            // HmsInstanceId.getToken blocks on a network call, so the Huawei token is fetched on a
            // separate thread; failures are only logged.
            new Thread() {
                @Override
                public void run() {
                    try {
                        String appId = AGConnectServicesConfig.fromContext(MMainActivity.this).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(MMainActivity.this).getToken(appId, "HCM");
                        DemoLog.i(TAG, "huawei get token:" + token);
                        // An empty token is not stored, leaving whatever the token manager already
                        // held.
                        if (!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    } catch (Exception e) {
                        DemoLog.e(TAG, "huawei get token failed, " + e);
                    }
                }
            }.start();
        } else if (BrandUtil.isBrandVivo()) {
            DemoLog.i(TAG, "vivo support push: " + PushClient.getInstance(getApplicationContext()).isSupport());
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // state 为 0 代表打开 push 成功
                    if (state == 0) {
                        // Only state 0 stores the registration id as the push token; other states
                        // are just logged.
                        String regId = PushClient.getInstance(MMainActivity.this.getApplicationContext()).getRegId();
                        DemoLog.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        DemoLog.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else if (HeytapPushManager.isSupportPush()) {
            // oppo离线推送
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            // The notification channel is created before registering with the OPPO push service.
            oppoPush.createNotificationChannel(this);
            HeytapPushManager.register(this, "", "", oppoPush);
        } else if (BrandUtil.isGoogleServiceSupport()) {
            // google离线推送未接入
        }
    }

    @Override
    protected void onPause() {
        DemoLog.i(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        DemoLog.i(TAG, "onStop");
        // destroyConversation is called on each stop, so it runs whenever the activity leaves the
        // screen, not only when it is destroyed.
        ConversationManagerKit.getInstance().destroyConversation();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        DemoLog.i(TAG, "onDestroy");
        super.onDestroy();
    }

}
