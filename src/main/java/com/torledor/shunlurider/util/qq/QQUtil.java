/*
 * Wraps the Tencent QQ SDK behind static methods that share one Tencent instance, which create()
 * builds. Until create() runs, the share and result methods do nothing, and login reports onError.
 * Both share methods pack their parameters into a Bundle and hand it to the SDK with the caller's
 * listener. shareResult passes an activity result back to the SDK so that listener is called.
 * login first logs out any valid session, then asks for the "get_user_info" scope. On success it
 * stores the openid and token on the shared instance, notifies the caller, and then fetches the
 * profile only to log it.
 */
package com.torledor.shunlurider.util.qq;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.torledor.go.common.utils.logs.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登录和分享的工具类
 */
public class QQUtil {

    private static final String TAG = "QQUtil";

    private static final String APP_ID = "YOUR_QQ_APP_ID";//这里填写自己申请到的AppId

    /**
     * This is the only SDK instance the class uses, and it stays null until create runs.
     */
    private static Tencent tencent = null;


    /**
     * 初始化
     *
     * @param context
     */
    public static Tencent create(Application context) {
        // A later call to create replaces the stored instance, so every later share, login and
        // logout goes through the newest one.
        tencent = Tencent.createInstance(APP_ID, context);

        return tencent;
    }

    /**
     * 分享图文信息到qq
     *
     * @param activity
     * @param title    分享标题
     * @param summary  分享的摘要内容
     * @param url      分享的链接
     * @param imageUrl 分享图片的地址
     * @param listener 分享回调
     */
    public static void shareQQ(Activity activity, String title, String summary, String url, String imageUrl, IUiListener listener) {

        final Bundle bundle = new Bundle();
        // The Qzone share below puts 0 under this same key and passes imageUrl as a list instead
        // of a plain string.
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);

        bundle.putString("summary", summary);
        bundle.putString("targetUrl", url);
        bundle.putString("imageUrl", imageUrl);

        // If create has not run, the share is skipped and the listener is never called.
        if (tencent != null) {
            tencent.shareToQQ(activity, bundle, listener);
        }
    }

    /**
     * 分享图文信息到空间
     *
     * @param activity
     * @param title    分享标题
     * @param summary  分享的摘要内容
     * @param url      分享的链接
     * @param imageUrl 分享图片的地址
     * @param listener 回调
     */
    public static void qqQzoneShare(Activity activity, String title, String summary, String url, String imageUrl, IUiListener listener) {
        final Bundle bundle = new Bundle();
        //分享类型
        bundle.putInt("req_type", 0);
        //分享的标题
        bundle.putString("title", title);
        //分享的摘要
        bundle.putString("summary", summary);
        //这条分享消息被好友点击后的跳转URL
        bundle.putString("targetUrl", url);

        //分享的图片, 以ArrayList<String>的类型传入
        ArrayList<String> imageArrayList = new ArrayList<>();
        // Qzone takes its images as a list, so the one URL passed in becomes a one-element list.
        imageArrayList.add(imageUrl);

        //分享图片的URL或者本地路径
        bundle.putStringArrayList("imageUrl", imageArrayList);

        if (tencent != null) {
            tencent.shareToQzone(activity, bundle, listener);
        }

    }

    /**
     * 支持SSO登录时返回Tencent对象，若当前会话有效则先注销
     *
     * @param activity
     * @return 不支持时返回null
     */
    public static Tencent getTencent(Activity activity) {
        // Returns null both when create has not run and when SSO login is not supported. A valid
        // session is logged out first, so the caller always starts from a logged-out state.
        if (tencent != null && tencent.isSupportSSOLogin(activity)) {
            if (tencent.isSessionValid()) {
                tencent.logout(activity);
            }
            return tencent;
        }
        return null;
    }




    /**
     * QQ登录授权
     * <p>
     * 什么时候用到了第三方的授权时，就掉用该方法，并实现回调。
     */
    public static void login(final Activity activity, final QQLoginCallback loginCallback) {
        // Same gate as getTencent, but here a failed check is reported to the callback instead of
        // returning null.
        if (tencent != null && tencent.isSupportSSOLogin(activity)) {
            if (tencent.isSessionValid()) {
                tencent.logout(activity);
            }
            tencent.login(activity, "get_user_info", new IUiListener() {
                @Override
                public void onComplete(Object o) {

                    try {
                        JSONObject jsonObject = (JSONObject) o;
                        // Only ret == 0 is handled as success; any other value is logged and sent
                        // to the callback's onError.
                        int ret = jsonObject.getInt("ret");
                        if (ret == 0) {
                            String open_id = jsonObject.getString("openid");
                            String access_token = jsonObject.getString("access_token");
                            String expires_in = jsonObject.getString("expires_in");


                            // Storing the openid and token on the shared instance is what lets
                            // getQQToken below build the profile request.
                            tencent.setOpenId(open_id);
                            tencent.setAccessToken(access_token, expires_in);
                            if (loginCallback != null) {
                                // The caller hears of success before the profile request starts,
                                // so its result does not wait on that request.
                                loginCallback.onComplete(open_id, access_token);
                            }
                            UserInfo info = new UserInfo(activity, tencent.getQQToken());
                            // The profile response is only logged, never passed to the caller; its
                            // errors are logged and a cancel is ignored.
                            info.getUserInfo(new IUiListener() {

                                @Override
                                public void onComplete(Object response) {
                                    JSONObject obj = (JSONObject) response;
                                    Logger.get().d(TAG, obj.toString());
                                }

                                @Override
                                public void onError(UiError e) {
                                    Logger.get().e(e.errorDetail);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                        } else {
                            Logger.get().e("授权失败");
                            if (loginCallback != null) {
                                loginCallback.onError();
                            }
                        }

                    } catch (JSONException e) {
                        // A missing or wrongly typed ret, openid, access_token or expires_in
                        // throws JSONException, which ends here and is only printed.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    // An SDK error reaches the caller's onError first and is then logged with its
                    // detail text.
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                    Logger.get().e("授权失败：" + uiError.errorDetail);
                }

                @Override
                public void onCancel() {
                    if (loginCallback != null) {
                        loginCallback.onCancel();
                    }
                }
            });
        } else {
            // The caller is told through onError that the login never started.
            Logger.get().e("授权失败：");
            if (loginCallback != null) {
                loginCallback.onError();
            }
        }
    }

    /**
     * 分享的结果回调：在Activity 的onActivityResult中调用
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void shareResult(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (tencent != null) {
            // This is a static SDK call; the null check only makes sure create has run before
            // results are passed on.
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }


    /**
     * 注销登录
     *
     * @param context
     */
    public void logout(Context context) {
        // This is an instance method, unlike the rest of the class, so calling it needs a QQUtil
        // object.
        if (tencent != null) {
            tencent.logout(context);
        }
    }
}
