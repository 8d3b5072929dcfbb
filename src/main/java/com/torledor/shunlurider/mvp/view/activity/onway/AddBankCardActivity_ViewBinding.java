/*
 * Finds nine views by id in a root view and stores them in the matching fields of the
 * add-bank-card activity, and later clears those fields in unbind. No click listeners are set
 * here, because the activity attaches its own in initListener. Every lookup is required, so a
 * layout missing any of these ids fails during construction.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torledor.go.common.widget.BankCardEditText;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * With this form the lookups search the activity's whole decor view.
   */
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    // Each call fails if the id is absent or the view is not of the given class, and the quoted
    // field name appears in that error.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.bcetBankCardNumber = Utils.findRequiredViewAsType(source, R.id.cardnumber, "field 'bcetBankCardNumber'", BankCardEditText.class);
    target.reCard = Utils.findRequiredViewAsType(source, R.id.re_card, "field 'reCard'", RelativeLayout.class);
    target.reType = Utils.findRequiredViewAsType(source, R.id.re_type, "field 'reType'", LinearLayout.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'tvBank'", TextView.class);
    target.btn_Next = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn_Next'", Button.class);
    target.btn_Submit = Utils.findRequiredViewAsType(source, R.id.btnSbumit, "field 'btn_Submit'", Button.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.cartype, "field 'tvCardType'", TextView.class);
    target.edCardUser = Utils.findRequiredViewAsType(source, R.id.cardusername, "field 'edCardUser'", EditText.class);
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are nulled here, since this binding attached no listeners
    // that would need removing.
    target.tlToolbar = null;
    target.bcetBankCardNumber = null;
    target.reCard = null;
    target.reType = null;
    target.tvBank = null;
    target.btn_Next = null;
    target.btn_Submit = null;
    target.tvCardType = null;
    target.edCardUser = null;
  }
}
