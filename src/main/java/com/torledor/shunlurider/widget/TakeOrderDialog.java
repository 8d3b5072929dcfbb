package com.torledor.shunlurider.widget;

import android.content.Context;

import com.torledor.go.common.dialog.PromptDialog;

/**
 * The confirmation dialog of the order screens: the library's PromptDialog, with its
 * OnPromptListener.
 */
public class TakeOrderDialog extends PromptDialog {

    public TakeOrderDialog(Context context) {
        super(context);
    }
}
