/*
 * Binds the settle-in result screen's views by id and hooks tv_apply's clicks to onViewClicked. It
 * keeps the clicked view so that unbind can remove the listener as well as clear the activity's
 * fields.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class ASettleInResultActivity_ViewBinding implements Unbinder {
  private ASettleInResultActivity target;

  private View tvApplyView;

  public ASettleInResultActivity_ViewBinding(ASettleInResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ASettleInResultActivity_ViewBinding(ASettleInResultActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    View view;
    // Looked up as a plain View first so that the same reference can take the click listener and
    // then be cast into the field.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // open the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ASettleInResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTips = null;
    target.tvApply = null;
    target.tlToolbar = null;

    // Removing the listener stops a late click from calling into an activity whose fields have
    // already been cleared.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
