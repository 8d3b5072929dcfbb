/*
 * Binds the account-settings screen's views into the activity's fields and sends clicks on four
 * views to the activity's single onViewClicked method, then undoes all of it in unbind. The
 * two-argument constructor does every lookup against a given root view, and the one-argument form
 * passes the window's decor view as that root. The four clickable views are also kept in private
 * fields, so unbind can detach their listeners even where the activity has no field for them.
 * unbind may run only once per binding.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.FormItemView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  private View fivUserSexView;

  private View fivUserBirthdayView;

  private View llUserHeadView;

  private View tvSaveView;

  /**
   * Used when the whole activity window is the lookup root.
   */
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.fivNickname = Utils.findRequiredViewAsType(source, R.id.fiv_nickname, "field 'fivNickname'", FormItemView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    // One lookup serves both the field and the click handler, and its description names both, so
    // an error for a missing id mentions each.
    view = Utils.findRequiredView(source, R.id.fiv_user_sex, "field 'fivUserSex' and method 'onViewClicked'");
    target.fivUserSex = Utils.castView(view, R.id.fiv_user_sex, "field 'fivUserSex'", FormItemView.class);
    // Kept here so unbind can remove the listener later.
    fivUserSexView = view;
    // All four listeners call the same method, so the activity has to tell the views apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_user_birthday, "field 'fivUserBirthday' and method 'onViewClicked'");
    target.fivUserBirthday = Utils.castView(view, R.id.fiv_user_birthday, "field 'fivUserBirthday'", FormItemView.class);
    fivUserBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and tv_save only get a click handler and no activity field, so the local field is
    // their only reference.
    view = Utils.findRequiredView(source, R.id.ll_user_head, "method 'onViewClicked'");
    llUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.fivNickname = null;
    target.ivUserHead = null;
    target.fivUserSex = null;
    target.fivUserBirthday = null;

    // Listeners are cleared through the stored views rather than the activity fields, because two
    // of the four views have no activity field.
    fivUserSexView.setOnClickListener(null);
    fivUserSexView = null;
    fivUserBirthdayView.setOnClickListener(null);
    fivUserBirthdayView = null;
    llUserHeadView.setOnClickListener(null);
    llUserHeadView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
