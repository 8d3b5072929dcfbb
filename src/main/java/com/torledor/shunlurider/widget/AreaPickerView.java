/*
 * A Dialog subclass that only passes the three platform constructors through, so it behaves as a
 * plain Dialog.
 */
package com.torledor.shunlurider.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AreaPickerView extends Dialog {
    public AreaPickerView(@NonNull Context context) {
        super(context);
    }

    public AreaPickerView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * This constructor is protected, as on Dialog, and passes whether the dialog can be cancelled
     * plus a cancel listener.
     */
    protected AreaPickerView(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
