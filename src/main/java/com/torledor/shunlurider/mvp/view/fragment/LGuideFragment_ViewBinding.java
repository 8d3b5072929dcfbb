/*
 * Binds LGuideFragment's image view by id and type, failing with the field name if it is missing,
 * and clears it in unbind.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torledor.shunlurider.R;

public class LGuideFragment_ViewBinding implements Unbinder {
  private LGuideFragment target;

  public LGuideFragment_ViewBinding(LGuideFragment target, View source) {
    this.target = target;

    target.ivGuideImage = Utils.findRequiredViewAsType(source, R.id.iv_guide_image, "field 'ivGuideImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    LGuideFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuideImage = null;
  }
}
