/*
 * Binds the banner ImageView to PProductBannerFragment and clears it on unbind. The lookup throws
 * if iv_banner_image is missing or is not an ImageView, and a second unbind throws because target
 * is already null.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torledor.shunlurider.R;

public class PProductBannerFragment_ViewBinding implements Unbinder {
  private PProductBannerFragment target;

  public PProductBannerFragment_ViewBinding(PProductBannerFragment target, View source) {
    this.target = target;

    target.ivBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_banner_image, "field 'ivBannerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PProductBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBannerImage = null;
  }
}
