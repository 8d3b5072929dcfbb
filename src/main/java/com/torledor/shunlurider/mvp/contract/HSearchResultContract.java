/*
 * Empty Model, View and Presenter interfaces for the search result screen, adding nothing beyond
 * IModel and IView.
 */
package com.torledor.shunlurider.mvp.contract;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;

/**
 * 搜索 契约类
 */
public class HSearchResultContract {

    public interface Model extends IModel {


    }

    public interface View extends IView {


    }

    public interface Presenter {

    }

}
