/*
 * Implements the login contract's model with one method per sign-in route. The routes are Alipay
 * authorization and login, sending a phone code, WeChat, QQ and Weibo logins, code and password
 * logins, and a system article title lookup. Each method returns an Observable of HttpResult.
 */
package com.torledor.shunlurider.mvp.model;

import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.response.UserLoginResponse;
import com.torledor.shunlurider.entity.user.UserResult;
import com.torledor.shunlurider.mvp.contract.ALoginContract;

import io.reactivex.Observable;

public class ALoginModel implements ALoginContract.Model {

    /**
     * alipayAuthor takes no arguments, while alipayLogin below takes the auth info string.
     */
    @Override
    public Observable<HttpResult> alipayAuthor() {
        return null;
    }

    @Override
    public Observable<HttpResult<UserLoginResponse>> alipayLogin(String authInfo) {
        return null;
    }

    @Override
    public Observable<HttpResult> getCode(String phone, String type) {
        return null;
    }

    @Override
    public Observable<HttpResult<UserLoginResponse>> weixinLogin(String code) {
        return null;
    }

    @Override
    public Observable<HttpResult<UserLoginResponse>> qqLogin(String openId, String accessToken) {
        return null;
    }

    @Override
    public Observable<HttpResult<UserLoginResponse>> weiboLogin(String uid) {
        return null;
    }

    @Override
    public Observable<HttpResult> systemArticleTitle(String invitationCodeURL) {
        return null;
    }

    /**
     * Unlike the other login routes, code login is typed to yield a UserResult rather than a
     * UserLoginResponse.
     */
    @Override
    public Observable<HttpResult<UserResult>> loginByCode(String phone, String code) {
        return null;
    }

    @Override
    public Observable<HttpResult<UserLoginResponse>> loginByPwd(String phone, String password) {
        return null;
    }
}
