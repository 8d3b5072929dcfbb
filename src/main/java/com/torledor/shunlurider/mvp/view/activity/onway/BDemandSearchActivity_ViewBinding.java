/*
 * Connects each annotated view field of BDemandSearchActivity to its view in the layout and clears
 * those fields again later. The constructors look up fourteen views by id under a source view,
 * each one required to exist with the expected type, and remember the activity as target. unbind
 * nulls those fields and the target, so it can succeed only once per binding.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;

public class BDemandSearchActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null only between construction and unbind; unbind uses it as its guard.
	 */
	private BDemandSearchActivity target;

	@UiThread
	public BDemandSearchActivity_ViewBinding(BDemandSearchActivity target) {
		// The default source is the window's decor view, so the activity's layout must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BDemandSearchActivity_ViewBinding(BDemandSearchActivity target, View source) {
		this.target = target;

		// A missing id or a wrong view type fails at once with an error that names the field.
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
		target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
		target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
		target.tv1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tv1'", TextView.class);
		target.tv2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tv2'", TextView.class);
		target.tv3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tv3'", TextView.class);
		target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
		target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
		target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
		target.linearLayoutsj = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'linearLayoutsj'", LinearLayout.class);
		target.linearLayoutjg = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'linearLayoutjg'", LinearLayout.class);
		target.linearLayoutjl = Utils.findRequiredViewAsType(source, R.id.juli, "field 'linearLayoutjl'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BDemandSearchActivity target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields means the activity no longer holds references to these views after
		// unbinding.
		target.ivBack = null;
		target.recyclerView = null;
		target.msvStatusView = null;
		target.srlRefreshLayout = null;
		target.editText = null;
		target.tv1 = null;
		target.tv2 = null;
		target.tv3 = null;
		target.iv1 = null;
		target.iv2 = null;
		target.iv3 = null;
		target.linearLayoutsj = null;
		target.linearLayoutjg = null;
		target.linearLayoutjl = null;
	}
}
