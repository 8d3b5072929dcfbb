package com.torledor.go.common.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * The privacy consent dialog, under the library's name: the app's own
 * com.torledor.shunlurider.dialog.PersonInfoDialog, with its OnOkClickListener.
 */
public class PersonInfoDialog extends com.torledor.shunlurider.dialog.PersonInfoDialog {

    public PersonInfoDialog(Context context, Activity activity) {
        super(context, activity);
    }
}
