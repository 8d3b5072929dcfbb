/*
 * Reacts to two broadcast actions. "1001" finishes every activity AppManager tracks and starts the
 * main activity in a new task. "11002" shows a dialog saying the account is disabled; confirming
 * it clears the stored user, finishes all activities, rereads user config and opens the login
 * screen. Other actions do nothing.
 */
package com.torledor.shunlurider.util;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.torledor.go.common.utils.AppManager;
import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.app.App;
import com.torledor.shunlurider.mvp.view.activity.ALoginActivity;
import com.torledor.shunlurider.mvp.view.activity.MMainActivity;

public class LocalReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("1001")) {
            Intent mainIntent = new Intent(App.getContext(), MMainActivity.class);
            // NEW_TASK is needed because the start comes from the application context rather than
            // an activity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AppManager.get().finishAll();
            App.getContext().startActivity(mainIntent);

        } else if (action.equals("11002")) {
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setTitle("您的账号已被禁用!")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Clearing comes before readUserConfig, so the config is reread after
                            // the stored user is gone.
                            UserSP.get().clearUser();
                            AppManager.get().finishAll();
                            App.getInstance().getUserConfig().readUserConfig();
                            Intent intent = new Intent(context, ALoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ContextCompat.startActivity(context, intent, null);
                        }
                    }).create();
            // The receiver's context is not an activity, so the dialog window gets a system
            // overlay type: the application overlay type from Android O on, and the system alert
            // type before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            alertDialog.show();
        }
    }
}
