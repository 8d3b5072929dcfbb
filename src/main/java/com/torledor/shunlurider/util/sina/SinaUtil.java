/*
 * Wraps the Weibo SDK for sharing and SSO authorisation. init installs the SDK with the app key,
 * redirect page and scope. create then builds a share handler and an SSO handler bound to one
 * activity and keeps both in static fields. shareText and shareMultiMessage send through the share
 * handler, and authCallback passes activity results to the SSO handler. The order of calls is
 * init, then create, then sharing, because the share methods use the handler without a null check.
 */
package com.torledor.shunlurider.util.sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * 微博登录和分享的工具类
 */
public class SinaUtil {

    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";      // 应用的APP_KEY
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";// 应用的回调页
    /**
     * 应用申请的高级权限
     */
    private static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";

    /**
     * Set by create and replaced on every later call, so shares always go through the most
     * recently passed activity.
     */
    private static WbShareHandler shareHandler = null;

    /**
     * Set alongside shareHandler in create; until then, authCallback drops results.
     */
    private static SsoHandler ssoHandler;

    //初始化微博
    public static void init(Context context) {
        try {
            // Any exception from install is caught and only printed, so init never throws to its
            // caller.
            WbSdk.install(context, new AuthInfo(context, APP_KEY, REDIRECT_URL, SCOPE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static WbShareHandler create(Activity activity) {
        shareHandler = new WbShareHandler(activity);
        // The handler is registered as soon as it is built, before any share method can use it.
        shareHandler.registerApp();

        ssoHandler = new SsoHandler(activity);

        return shareHandler;
    }

    /**
     * 授权回调结果：到时此界面需要接受授权回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void authCallback(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            // Should be called from the activity's onActivityResult so the SSO handler can finish
            // authorising.
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 分享文字信息
     *
     * @param title
     * @param content
     */
    public static void shareText(String title, String content) {

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = content;//分享内容
        textObject.title = title;//分享标题

        weiboMessage.textObject = textObject;

        // Throws NullPointerException if create has not run, because shareHandler is used without
        // a check.
        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * 图文分享
     *
     * @param title   标题
     * @param content 内容
     * @param url     链接
     * @param bitmap  图片的bitmap
     */
    public static void shareMultiMessage(String title, String content, String url, Bitmap bitmap) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        // The URL is appended with no separator: content "abc" and url "xyz" give the text
        // "abcxyz".
        textObject.text = content + url;//分享内容
        textObject.title = title;

        weiboMessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();
        // The bitmap goes in as the image next to the text, and the message is then sent the same
        // way as shareText.
        imageObject.setImageObject(bitmap);
        weiboMessage.imageObject = imageObject;

        shareHandler.shareMessage(weiboMessage, false);
    }

}
