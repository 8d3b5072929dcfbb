/*
 * Stand-in for the TUIKit demo module's UserInfo (not served): the IM user of this phone and
 * whether it logs in automatically, kept in memory.
 */
package com.tencent.qcloud.tim.demo.login;

public final class UserInfo {

    private static final UserInfo INSTANCE = new UserInfo();

    private String userId;
    private boolean autoLogin;

    private UserInfo() {
    }

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
