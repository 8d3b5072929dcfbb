/*
 * Links the settings screen to its data calls. Each Presenter method names a Model call that
 * returns an Observable, and a matching View callback takes the result. The Alipay binding uses
 * three of these calls in order: getAlipayInfo yields an auth string, getInfo turns an auth code
 * into AlipayInfo, and bindingAliAccount sends it. appInfo stands alone.
 */
package com.torledor.shunlurider.mvp.contract;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.AlipayInfo;
import com.torledor.shunlurider.entity.AppEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Settings: the Alipay binding and the app version.
 */
public class ASettingContract {

    public interface Model extends IModel {
        //支付宝用户信息
        Observable<HttpResult<AlipayInfo>> getInfo(Map<String, RequestBody> map);
        //绑定支付宝
        Observable<HttpResult<String>> bindingAliAccount(Map<String, RequestBody> map);
        //支付宝授权信息
        Observable<HttpResult<String>> getAlipayInfo(String token);
        //应用升级
        Observable<HttpResult<AppEntity>> appInfo(Map<String, RequestBody> map);
    }

    public interface View extends IView {
        void infoSuccess(AlipayInfo info);

        void bindSuccess(String msg);

        void getAlipayInfo(String authInfo);

        void appInfo(AppEntity entity);
    }

    /**
     * Unlike ALoginContract's Presenter, this one extends no base interface.
     */
    public interface Presenter {
        void getInfo(Map<String, RequestBody> map);

        void bindingAliAccount(Map<String, RequestBody> map);

        void getAlipayInfo(String token);

        void appInfo(Map<String, RequestBody> map);
    }
}
