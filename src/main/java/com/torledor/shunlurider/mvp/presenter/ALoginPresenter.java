/*
 * Connects the login screen to ALoginModel for password login and four third-party logins: QQ,
 * Weibo, WeChat and Alipay. Each active method passes its arguments to the matching model call,
 * composes the resulting stream with RxUtil.translate(getView()) and subscribes an RxObserver
 * bound to the view. The observer reports success or failure back to the activity. Only the
 * password path also stores the returned authentication through UserSP. Several contract methods
 * have empty bodies and make no request.
 */
package com.torledor.shunlurider.mvp.presenter;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.entity.response.UserLoginResponse;
import com.torledor.shunlurider.mvp.contract.ALoginContract;
import com.torledor.shunlurider.mvp.model.ALoginModel;
import com.torledor.shunlurider.mvp.view.activity.ALoginActivity;
import com.torledor.shunlurider.net.RxObserver;

public class ALoginPresenter extends BasePresenter<ALoginActivity, ALoginModel> implements ALoginContract.Presenter {
    /**
     * Supplies a new ALoginModel; every request method below reaches its model through getModel().
     */
    @Override
    protected ALoginModel crateModel() {
        return new ALoginModel();
    }

    /**
     * Empty body: calling it issues no request and triggers no view callback.
     */
    @Override
    public void getCode(String phone, String type) {

    }

    /**
     * Forwards phone and pwd unchanged to the model. The view is given both to RxUtil.translate
     * and to the observer's constructor.
     */
    @Override
    public void loginByPwd(String phone, String pwd) {
        getModel()
                .loginByPwd(phone, pwd)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserLoginResponse>(getView()) {
                    @Override
                    protected void success(UserLoginResponse response) {
                        // A null response is dropped: neither loginSuccess nor failure runs, so
                        // the view receives no callback for that result.
                        if(response != null){
                            // The token is saved before loginSuccess is called, so code run from
                            // that callback can already read it through UserSP.
                            UserSP.get().setToken(response.getAuthentication());
                            getView().loginSuccess(response);
                        }
                    }
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });

    }

    /**
     * Empty body: calling it issues no request and triggers no view callback.
     */
    @Override
    public void loginByCode(String phone, String code) {

    }

    /**
     * Follows the same subscribe pattern as loginByPwd, but the success branch passes the response
     * to the view without writing any token to UserSP; the Weibo, WeChat and Alipay methods below
     * behave the same way.
     */
    @Override
    public void qqLogin(String openId, String accessToken) {
        getModel()
                .qqLogin(openId, accessToken)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserLoginResponse>(getView()) {
                    @Override
                    protected void success(UserLoginResponse response) {
                        if(response != null){
                            getView().loginSuccess(response);
                        }
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });

    }

    @Override
    public void weiboLogin(String uid) {
        getModel()
                .weiboLogin(uid)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserLoginResponse>(getView()) {
                    @Override
                    protected void success(UserLoginResponse response) {
                        if(response != null){
                            getView().loginSuccess(response);
                        }
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });

    }

    @Override
    public void weixinLogin(String code) {
        getModel()
                .weixinLogin(code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserLoginResponse>(getView()) {
                    @Override
                    protected void success(UserLoginResponse response) {
                        if(response != null){
                            getView().loginSuccess(response);
                        }
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });

    }

    @Override
    public void alipayLogin(String authCode) {
        getModel()
                .alipayLogin(authCode)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserLoginResponse>(getView()) {
                    @Override
                    protected void success(UserLoginResponse response) {
                        if(response != null){
                            getView().loginSuccess(response);
                        }
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }

    /**
     * Empty body, like systemArticleTitle below: neither one calls the model or the view.
     */
    @Override
    public void alipayAuthor() {

    }

    @Override
    public void systemArticleTitle(String token, int id) {

    }
}
