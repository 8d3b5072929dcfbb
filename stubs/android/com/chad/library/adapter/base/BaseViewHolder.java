/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (not served; the served 3.x
 * moved it to another package).
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/** A row holder that finds its views by id once and keeps them. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    /** The row's view with this id (null if the row has none), cached after the first look-up. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
}
