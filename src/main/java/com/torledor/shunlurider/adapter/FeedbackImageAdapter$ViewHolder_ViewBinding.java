/*
 * Connects a FeedbackImageAdapter.ViewHolder to its row view by finding iv_photo and iv_del as
 * ImageViews and storing them in the holder's fields. ButterKnife's findRequiredViewAsType throws
 * when either view is missing or has another type. unbind nulls both fields and can run only once.
 */
package com.torledor.shunlurider.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torledor.shunlurider.R;

public class FeedbackImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FeedbackImageAdapter.ViewHolder target;

    public FeedbackImageAdapter$ViewHolder_ViewBinding(FeedbackImageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    }

    @Override
    public void unbind() {
        FeedbackImageAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.ivDel = null;
    }
}
