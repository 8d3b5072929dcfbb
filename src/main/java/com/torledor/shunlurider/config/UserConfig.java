/*
 * Keeps the current user's id, phone, token, nickname, pay-password flag and login response in
 * memory, and mirrors each of them to EasySP preferences. The constructor loads every persisted
 * value through readUserConfig. Each persisting setter assigns its field and then writes one
 * preference key. saveUserInfo stores the whole login response as JSON under USER_JSON, and also
 * updates the id, token and nickname keys from it. bindPhone and userInfoResult are held only in
 * memory, so a new instance starts them at 0 and null.
 */
package com.torledor.shunlurider.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torledor.shunlurider.entity.response.UserLoginResponse;
import com.torledor.shunlurider.entity.user.UserInfoResult;
import com.white.easysp.EasySP;

public class UserConfig {

    private Context mContext;

    private String nickname;
    //用户id
    private int userId;
    //用户手机号
    private String userPhone;
    //用户token
    private String authentication;
    //用户UserLoginResponse
    private UserLoginResponse userInfo;

    //用户支付密码是否设置支付密码
    private boolean isPayHavePassword;

    //是否绑定手机号
    private int bindPhone;

    private UserInfoResult userInfoResult;




    //region 初始化
    public UserConfig(Context context) {
        this.mContext = context;
        // The context must be stored before reading, because every EasySP.init call below uses
        // mContext.
        readUserConfig();
    }


    //endregion

    //region 用户信息


    //region 获取用户id,手机号,token,昵称

    public void readUserConfig() {

        // Each read passes a default of the expected type, so a missing key gives 0, an empty
        // string or false; each cast assumes the stored value has that same type.
        this.userId = (int) EasySP.init(mContext).get("USER_ID", 0);
        this.userPhone = (String) EasySP.init(mContext).get("USER_PHONE", "");
        // The token lives under the key "sessionId", which setAuthentication also writes.
        this.authentication = (String) EasySP.init(mContext).get("sessionId", "");

        this.nickname = (String) EasySP.init(mContext).get("NICKNAME", "");

        this.isPayHavePassword = ((Boolean) EasySP.init(mContext).get("IS_HAVE_PAY_PASSWORD", false));

        // Loading the JSON last sets userInfo either to the parsed response or to a fresh empty
        // one.
        readUserInfo();
    }
    //endregion

    //region  保存用户信息
    public void saveUserInfo(UserLoginResponse userInfo) {

        // A null argument leaves the fields and the stored values unchanged.
        if (userInfo != null) {

            this.userInfo = userInfo;

            setUserId(userInfo.getId());
            setAuthentication(userInfo.getAuthentication());
            setNickname(userInfo.getNickname());

            // The full object is serialised so that readUserInfo can rebuild it with Gson on the
            // next start.
            EasySP.init(mContext).putString("USER_JSON", new Gson().toJson(userInfo));
        }


    }
    //endregion

    //region 读取用户信息
    public void readUserInfo() {
        String userJson = (String) EasySP.init(mContext).get("USER_JSON", "");

        if (!TextUtils.isEmpty(userJson)) {

            this.userInfo = new Gson().fromJson(userJson, UserLoginResponse.class);
        }else {
            // With no saved JSON, getUserInfo returns an empty response object instead of whatever
            // the field held before.
            this.userInfo = new UserLoginResponse();
        }
    }

    //endregion

    //endregion

    //region 用户id
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;

        EasySP.init(mContext).putInt("USER_ID", this.userId);
    }
    //endregion

    //region 用户手机号
    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;

        EasySP.init(mContext).putString("USER_PHONE", this.userPhone);
    }
    //endregion

    //region 用户token
    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;

        EasySP.init(mContext).putString("sessionId", this.authentication);
    }
    //endregion

    //region 用户昵称
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        EasySP.init(mContext).putString("NICKNAME", this.nickname);
    }
    //endregion


    //region 用户信息

    public UserLoginResponse getUserInfo() {
        return userInfo;
    }
    //endregion

    //region 用户支付密码
    public boolean isPayHavePassword() {
        return isPayHavePassword;
    }

    /**
     * The setter name differs from the getter, but both use the IS_HAVE_PAY_PASSWORD key.
     */
    public void setIsHavePayPassword(boolean havePayPassword) {
        this.isPayHavePassword = havePayPassword;
        EasySP.init(mContext).putBoolean("IS_HAVE_PAY_PASSWORD", this.isPayHavePassword);
    }
    //endregion

    public int getBindPhone() {
        return bindPhone;
    }

    /**
     * Not persisted: the value is lost when UserConfig is constructed again.
     */
    public void setBindPhone(int bindPhone) {
        this.bindPhone = bindPhone;
    }

    public UserInfoResult getUserInfoResult() {
        return userInfoResult;
    }

    public void setUserInfoResult(UserInfoResult userInfoResult) {
        this.userInfoResult = userInfoResult;
    }

    public void setUserInfo(UserLoginResponse userInfo) {
        // Passing null clears the in-memory response, yet USER_JSON keeps the old JSON because
        // saveUserInfo skips null. readUserInfo would therefore bring that old response back.
        this.userInfo = userInfo;
        saveUserInfo(userInfo);
    }
}
