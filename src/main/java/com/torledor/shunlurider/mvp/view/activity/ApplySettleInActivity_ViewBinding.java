/*
 * Connects ApplySettleInActivity's annotated view fields to the views with the matching ids under
 * a root view, and clears them again in unbind. Each lookup needs the id to exist with the
 * expected type; the field name string is used in the error message when it does not.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.FormItemView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class ApplySettleInActivity_ViewBinding implements Unbinder {
  private ApplySettleInActivity target;

  @UiThread
  public ApplySettleInActivity_ViewBinding(ApplySettleInActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySettleInActivity_ViewBinding(ApplySettleInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rbtn_group, "field 'radioGroup'", RadioGroup.class);
    target.fiv_real_name = Utils.findRequiredViewAsType(source, R.id.fiv_real_name, "field 'fiv_real_name'", FormItemView.class);
    target.fiv_card_number = Utils.findRequiredViewAsType(source, R.id.fiv_card_number, "field 'fiv_card_number'", FormItemView.class);
    target.iv_card_front = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'iv_card_front'", ImageView.class);
    target.iv_card_back = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'iv_card_back'", ImageView.class);
    target.iv_handheld_card_photo = Utils.findRequiredViewAsType(source, R.id.iv_handheld_card_photo, "field 'iv_handheld_card_photo'", ImageView.class);
    target.fiv_select_store = Utils.findRequiredViewAsType(source, R.id.fiv_select_store, "field 'fiv_select_store'", FormItemView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'checkBox'", CheckBox.class);
    target.wRb = Utils.findRequiredViewAsType(source, R.id.rbtn_car_wash, "field 'wRb'", RadioButton.class);
    target.rRb = Utils.findRequiredViewAsType(source, R.id.rbtn_road_rescue, "field 'rRb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySettleInActivity target = this.target;
    // unbind works once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.radioGroup = null;
    target.fiv_real_name = null;
    target.fiv_card_number = null;
    target.iv_card_front = null;
    target.iv_card_back = null;
    target.iv_handheld_card_photo = null;
    target.fiv_select_store = null;
    target.checkBox = null;
    target.wRb = null;
    target.rRb = null;
  }
}
