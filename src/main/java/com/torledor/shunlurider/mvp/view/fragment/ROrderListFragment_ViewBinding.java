/*
 * Binds the fragment's three annotated view fields to views found by id in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;

public class ROrderListFragment_ViewBinding implements Unbinder {
    private ROrderListFragment target;

    public ROrderListFragment_ViewBinding(ROrderListFragment target, View source) {
        this.target = target;

        // The quoted field description is used in the error that findRequiredViewAsType raises
        // when the layout has no view with that id.
        target.rvProductRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = (MultiStatusView) Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        ROrderListFragment target = this.target;
        if (target == null) {
            // target is set to null by the first unbind, so a second call fails here instead of
            // clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvProductRecyclerView = null;
            target.srlRefreshLayout = null;
            target.msvStatusView = null;
        }
    }
}
