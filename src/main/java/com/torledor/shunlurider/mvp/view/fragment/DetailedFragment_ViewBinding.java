/*
 * Binds the recycler view, refresh layout and status view into the record list fragment, and
 * clears those references on unbind. The stored target also blocks a second unbind.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;

public class DetailedFragment_ViewBinding implements Unbinder {
    private DetailedFragment target;

    public DetailedFragment_ViewBinding(DetailedFragment target, View source) {
        this.target = target;

        // Lookups throw, naming the field, when a view id is missing or has the wrong type.
        target.rvProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvProductRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        DetailedFragment target = this.target;
        // The target is nulled on the first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProductRecyclerView = null;
        target.srlRefreshLayout = null;
        target.msvStatusView = null;
    }
}
