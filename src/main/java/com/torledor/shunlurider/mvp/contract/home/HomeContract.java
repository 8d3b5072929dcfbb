/*
 * Contract for the home page banner: Model fetches a list of HomeBannerResult as an Observable of
 * HttpResult, Presenter triggers it, and View receives the list.
 */
package com.torledor.shunlurider.mvp.contract.home;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.common.HomeBannerResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 首页信息
 */
public class HomeContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<HomeBannerResult>>> getHomeBanner();

    }

    public interface View extends IView {

        void bannerSuccess(List<HomeBannerResult> dataList);

        /**
         * Besides the success callback, View declares error with a message string and a
         * parameterless complete.
         */
        void error(String message);

        void complete();

    }

    public interface Presenter {

        /**
         * 轮播图
         */
        void getHomeBanner();

    }

}
