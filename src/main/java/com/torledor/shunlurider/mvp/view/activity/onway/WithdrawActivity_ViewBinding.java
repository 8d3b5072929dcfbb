/*
 * Wires WithdrawActivity to its layout. The constructor assigns nine view fields by id and
 * attaches a DebouncingOnClickListener to five clickable views. Each listener forwards to
 * onViewClicked, which switches on the view id. The clickable views are kept in fields so that
 * unbind can detach their listeners, and unbind also sets the target's view fields to null.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.ClearEditText;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class WithdrawActivity_ViewBinding implements Unbinder {

    private WithdrawActivity target;

    /**
     * Each of these fields holds one clickable view only so unbind can remove its listener later.
     * None of them is read anywhere else.
     */
    private View view7f09059f;
    private View view7f09069f;
    private View view7f09059e;
    private View view7f0905af;
    private View view7f0905cb;

    /**
     * Searches the activity's decor view, so the content view must be set before this runs.
     */
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes the lookup fail at once. The quoted text
        // names the field for that error.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", ClearEditText.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.rbtnWeChat = Utils.findRequiredViewAsType(source, R.id.rbtn_we_chat, "field 'rbtnWeChat'", RadioButton.class);
        target.rbtnAlipay = Utils.findRequiredViewAsType(source, R.id.rbtn_alipay, "field 'rbtnAlipay'", RadioButton.class);
        target.ivBankOpen = Utils.findRequiredViewAsType(source, R.id.iv_bank_open, "field 'ivBankOpen'", ImageView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.llbank, "field 'linearLayout'", LinearLayout.class);
        target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
        target.banknum = Utils.findRequiredViewAsType(source, R.id.banknum, "field 'banknum'", TextView.class);
        // Here the quoted text names the handler method for the error raised if the view is
        // missing.
        view7f09059f = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onViewClicked'");
        // The debouncing base class drops a repeat click that arrives before the previous one has
        // been handled, so onViewClicked does not run twice for a quick double tap.
        view7f09059f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view7f09069f = Utils.findRequiredView(source, R.id.tv_we_chat_withdraw, "method 'onViewClicked'");
        view7f09069f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view7f09059e = Utils.findRequiredView(source, R.id.tv_alipay_withdraw, "method 'onViewClicked'");
        view7f09059e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view7f0905af = Utils.findRequiredView(source, R.id.tv_bank_withdraw, "method 'onViewClicked'");
        view7f0905af.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Debouncing matters most here, since one confirm click shows loading and sends a submit
        // request through the presenter.
        view7f0905cb = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view7f0905cb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Only one call is allowed: the target is cleared first, and a second call throws.
     */
    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.etAmount = null;
        target.tvAccountBalance = null;
        target.rbtnWeChat = null;
        target.rbtnAlipay = null;
        target.ivBankOpen = null;
        target.linearLayout = null;
        target.bankname = null;
        target.banknum = null;

        // Removing each listener breaks the view's reference back to the activity through the
        // anonymous listener, and setting the field to null drops the view reference.
        view7f09059f.setOnClickListener(null);
        view7f09059f = null;
        view7f09069f.setOnClickListener(null);
        view7f09069f = null;
        view7f09059e.setOnClickListener(null);
        view7f09059e = null;
        view7f0905af.setOnClickListener(null);
        view7f0905af = null;
        view7f0905cb.setOnClickListener(null);
        view7f0905cb = null;
    }
}
