/*
 * Backs the account settings screen with three AccountModel calls: load the user, fetch
 * AQiNiuResult data for an upload and update the user. Each call composes the stream with
 * RxUtil.translate(getView()) and subscribes an RxResultObserver. The payload is then taken from
 * the HttpResult itself. Two calls cast getObject() to a concrete type, and the update call passes
 * on only the message. Every error is reported through failure(message).
 */
package com.torledor.shunlurider.mvp.presenter.onway;

import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.HttpResult;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.mvp.contract.onway.AccountContract;
import com.torledor.shunlurider.mvp.model.onway.AccountModel;
import com.torledor.shunlurider.mvp.view.activity.onway.AccountSettingActivity;
import com.torledor.shunlurider.net.RxResultObserver;

import java.util.Map;

import okhttp3.RequestBody;

public class AccountPresenter extends BasePresenter<AccountSettingActivity, AccountModel> implements AccountContract.Presenter {
    @Override
    protected AccountModel crateModel() {
        return new AccountModel();
    }

    /**
     * Unlike MMePresenter, this version receives the raw HttpResult and extracts the user from it
     * by casting.
     */
    @Override
    public void getUserInfo(Map<String, RequestBody> params) {
        getModel()
                .getUserInfo(params)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // The cast requires getObject() to hold an AUserResult; any other non-null
                        // type throws ClassCastException inside success.
                        getView().userSuccess((AUserResult) httpResult.getObject());
                    }
                });
    }

    /**
     * The LocalMedia is not sent to the model; getQiNiu() takes no arguments.
     */
    @Override
    public void getQiNiu(LocalMedia file) {
        getModel()
                .getQiNiu()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // The callback closes over file and returns it with the result, so the
                        // view gets both the AQiNiuResult and the media it was requested for. The
                        // cast requires getObject() to be an AQiNiuResult.
                        getView().getQiNiu((AQiNiuResult) httpResult.getObject(), file);
                    }
                });
    }

    /**
     * The params map goes to the model unchanged. On success only the server message reaches
     * updateUser, so the view has to reload to see the new user data.
     */
    @Override
    public void updateUserInfo(Map<String, RequestBody> params) {
        getModel()
                .updateUserInfo(params)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxResultObserver() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().updateUser(httpResult.getMessage());
                    }
                });
    }
}
