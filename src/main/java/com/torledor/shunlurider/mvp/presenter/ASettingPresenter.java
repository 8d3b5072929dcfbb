/*
 * Drives the settings screen through four requests to ASettingModel: fetching info, binding an
 * Alipay account, reading Alipay info and reading app info. Each method composes the model's
 * stream with RxUtil.translate(getView()). Each forwards a successful result to a dedicated view
 * method and passes only the error message to failure(). getInfo and appInfo pass the view into
 * their RxObserver, while the two String-returning calls use the no-argument constructor.
 */
package com.torledor.shunlurider.mvp.presenter;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.AlipayInfo;
import com.torledor.shunlurider.entity.AppEntity;
import com.torledor.shunlurider.mvp.contract.ASettingContract;
import com.torledor.shunlurider.mvp.model.ASettingModel;
import com.torledor.shunlurider.mvp.view.activity.ASettingActivity;
import com.torledor.shunlurider.net.RxObserver;

import java.util.Map;

import okhttp3.RequestBody;

public class ASettingPresenter extends BasePresenter<ASettingActivity, ASettingModel> implements ASettingContract.Presenter {
    @Override
    protected ASettingModel crateModel() {
        return new ASettingModel();
    }

    /**
     * The params map goes to the model unchanged. The AlipayInfo result reaches infoSuccess with
     * no null check, so a null result is passed on as null.
     */
    @Override
    public void getInfo(Map<String, RequestBody> params) {
        getModel().getInfo(params).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AlipayInfo>(getView()) {
                    @Override
                    protected void error(String busCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(AlipayInfo result) {
                        getView().infoSuccess(result);
                    }
                });
    }

    /**
     * Unlike getInfo and appInfo, this observer is built without the view. The String result goes
     * to bindSuccess as is.
     */
    @Override
    public void bindingAliAccount(Map<String, RequestBody> params) {
        getModel().bindingAliAccount(params).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void error(String busCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(String result) {
                        getView().bindSuccess(result);
                    }
                });
    }

    /**
     * The token is the only argument. The String result is handed to the view method of the same
     * name, getAlipayInfo, again through an observer built without the view.
     */
    @Override
    public void getAlipayInfo(String token) {
        getModel().getAlipayInfo(token).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<String>() {
                    @Override
                    protected void error(String busCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(String result) {
                        getView().getAlipayInfo(result);
                    }
                });
    }

    /**
     * Same flow as getInfo, but the AppEntity result goes to the view's appInfo method.
     */
    @Override
    public void appInfo(Map<String, RequestBody> params) {
        getModel().appInfo(params).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AppEntity>(getView()) {
                    @Override
                    protected void error(String busCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(AppEntity result) {
                        getView().appInfo(result);
                    }
                });
    }
}
