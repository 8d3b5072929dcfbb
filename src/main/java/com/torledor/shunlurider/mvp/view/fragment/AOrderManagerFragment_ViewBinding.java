/*
 * ButterKnife binder that fills the screen's four view fields from the inflated layout and nulls
 * them again on unbind. It holds the target fragment until unbind, and a second unbind throws.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torledor.shunlurider.R;

public class AOrderManagerFragment_ViewBinding implements Unbinder {
    private AOrderManagerFragment target;

    /**
     * Each lookup fails at once with the quoted field name if the id is missing or the view has
     * another type.
     */
    public AOrderManagerFragment_ViewBinding(AOrderManagerFragment target, View source) {
        this.target = target;

        target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'linearLayout'", LinearLayout.class);
        target.llChoice = Utils.findRequiredViewAsType(source, R.id.choicecity, "field 'llChoice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AOrderManagerFragment target = this.target;
        // The cleared target marks the binding as used; a second unbind call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references stops the fragment from holding on to a view tree that has
        // been torn down.
        target.ctlTabLayout = null;
        target.viewPager = null;
        target.linearLayout = null;
        target.llChoice = null;
    }
}
