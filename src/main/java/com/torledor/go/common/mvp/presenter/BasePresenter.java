package com.torledor.go.common.mvp.presenter;

import com.torledor.go.common.mvp.model.IModel;
import com.torledor.go.common.mvp.view.IView;

import java.lang.ref.WeakReference;

/**
 * Holds the view it is attached to and the model it makes with crateModel. The view is attached
 * before the screen's initView and detached when the screen is destroyed.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> {

    private WeakReference<V> view;
    private M model;

    protected abstract M crateModel();

    @SuppressWarnings("unchecked")
    public void attachView(IView view) {
        this.view = new WeakReference<>((V) view);
    }

    public void detachView() {
        if (view != null) {
            view.clear();
        }
    }

    public V getView() {
        return view == null ? null : view.get();
    }

    public M getModel() {
        if (model == null) {
            model = crateModel();
        }
        return model;
    }
}
