/*
 * Loads data for the profile fragment through three MMeModel requests: user info, user data and
 * binding info. Every call uses the same pipeline, which composes the stream with
 * RxUtil.translate(getView()) and subscribes an RxObserver built with the view. Success is routed
 * to one view method and failure to failure(message). Each observer also overrides complete() to
 * call the view's complete() after the base handling.
 */
package com.torledor.shunlurider.mvp.presenter;

import com.torledor.go.common.mvp.presenter.BasePresenter;
import com.torledor.go.common.net.rx.RxUtil;
import com.torledor.shunlurider.entity.onway.BandingInfo;
import com.torledor.shunlurider.entity.onway.DataCenter;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.mvp.contract.MMeContract;
import com.torledor.shunlurider.mvp.model.MMeModel;
import com.torledor.shunlurider.mvp.view.fragment.MMeFragment;
import com.torledor.shunlurider.net.RxObserver;

import java.util.Map;

import okhttp3.RequestBody;

public class MMePresenter extends BasePresenter<MMeFragment, MMeModel> implements MMeContract.Presenter {
    @Override
    protected MMeModel crateModel() {
        return new MMeModel();
    }

    /**
     * The map is passed through unchanged, and the AUserResult reaches userSuccess without a null
     * check.
     */
    @Override
    public void getUserInfo(Map<String, RequestBody> map) {
        getModel().getUserInfo(map)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AUserResult>(getView()) {
                    @Override
                    protected void success(AUserResult user) {
                        getView().userSuccess(user);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    // super.complete() runs first, then the view's complete(). Dropping the super
                    // call would skip whatever the base observer does on completion.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * Same pipeline as getUserInfo, with the DataCenter result delivered to getDataSuc.
     */
    @Override
    public void getUserData(Map<String, RequestBody> params) {
        getModel().getUserData(params)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<DataCenter>(getView()) {
                    @Override
                    protected void success(DataCenter dataCenter) {
                        getView().getDataSuc(dataCenter);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * Takes a token string instead of a params map and delivers the BandingInfo to the view's
     * getBandingInfo. It ends with the same super-then-view complete() sequence.
     */
    @Override
    public void getBandingInfo(String token) {
        getModel().getBandingInfo(token)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<BandingInfo>(getView()) {
                    @Override
                    protected void success(BandingInfo bandingInfo) {
                        getView().getBandingInfo(bandingInfo);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
