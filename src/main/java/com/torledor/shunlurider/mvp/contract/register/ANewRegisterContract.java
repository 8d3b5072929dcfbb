/*
 * Defines the MVP roles for the registration and sign-in screen. The model exposes one request per
 * route (phone code, password, WeChat, QQ, Weibo and Alipay) plus a system article title lookup,
 * each returned as an Observable of HttpResult. The presenter mirrors these calls. The view
 * declares callbacks only for sending a code and for the registration outcome.
 */
package com.torledor.shunlurider.mvp.contract.register;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.response.UserLoginResponse;
import com.torledor.shunlurider.entity.user.UserResult;

import io.reactivex.Observable;

public class ANewRegisterContract {

    /**
     * Most login routes yield a UserLoginResponse, but loginByCode yields a UserResult, so code
     * login has a different result type. systemArticleTitle takes a URL and returns an untyped
     * HttpResult.
     */
    public interface Model extends IModel {
        //获取验证码
        Observable<HttpResult> getCode(String phone, String type);
        //微信登录
        Observable<HttpResult<UserLoginResponse>> weixinLogin(String code);
        //QQ登录
        Observable<HttpResult<UserLoginResponse>> qqLogin(String openId, String accessToken);
        //微博登录
        Observable<HttpResult<UserLoginResponse>> weiboLogin(String uid);
        //获取系统文章标题
        Observable<HttpResult> systemArticleTitle(String invitationCodeURL);

        //密码登录
        Observable<HttpResult<UserLoginResponse>> loginByPwd(String phone, String password);
        //验证码登录
        Observable<HttpResult<UserResult>> loginByCode(String phone, String code);

        //支付宝登录
        Observable<HttpResult<UserLoginResponse>> alipayLogin(String authInfo);
    }

    public interface View extends IView {
        //发送验证码成功
        void sendCodeSuccess();
        //发送验证码失败
        void sendCodeFailed(String msg);

        //注册成功
        void registerSuccess(String msg);
        //注册失败
        void registerFailed(String msg);
    }

    /**
     * Some presenter parameters differ from the model's. systemArticleTitle takes a title and a
     * list position instead of a URL, and alipayLogin takes an auth code where the model takes
     * auth info.
     */
    public interface Presenter {
        //获取验证码
        void getCode(String phone, String codeType);
        //微信登录
        void weixinLogin(String code);
        //QQ登录
        void qqLogin(String openId, String accessToken);
        //微博登录
        void weiboLogin(String uid);
        //获取系统文章标题
        void systemArticleTitle(String articleTitle, int position);
        //密码登录
        void loginByPwd(String phone, String password);
        //验证码登录
       void loginByCode(String phone, String verificationCode);
        //支付宝登录
        void alipayLogin(String authCode);
    }
}
