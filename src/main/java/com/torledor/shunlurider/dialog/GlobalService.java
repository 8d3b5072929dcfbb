/*
 * Shows a system-overlay dialog built from show_dialog, as a started service and also as an
 * Observer. onStartCommand creates the dialog once and posts a message that the handler turns into
 * show(). update() shows the dialog titled with a non-null string, or cancels and drops it on
 * null. The window type is TYPE_APPLICATION_OVERLAY from Android O on and TYPE_SYSTEM_ALERT before
 * that. onDestroy dismisses any dialog left open.
 */
package com.torledor.shunlurider.dialog;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.WindowManager;

import com.torledor.shunlurider.R;
import com.torledor.shunlurider.app.App;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ScheduledExecutorService;

public class GlobalService extends Service implements Observer {

    /**
     * dispatchMessage is overridden, so any message, whatever its what value, shows the dialog if
     * one exists and is hidden.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {

            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    };


    private Dialog mDialog;

    private ScheduledExecutorService mScheduledExecutorService;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mDialog == null) {
            mDialog = new Dialog(getApplicationContext());
            mDialog.setContentView(R.layout.show_dialog);
            mDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            // Showing is posted to the handler, so it runs after onStartCommand returns rather
            // than inline.
            mHandler.sendEmptyMessage(0);

        }


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        return null;
    }

    @Override
    public void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void update(Observable o, Object arg) {
        // The cast expects a String; a notification carrying any other type throws
        // ClassCastException here.
        String info = (String) arg;

        if (info != null) {
            // Builds the dialog lazily when a notification arrives before onStartCommand, using
            // the application context from App.
            if (mDialog == null) {
                mDialog = new Dialog(App.getContext());
                mDialog.setContentView(R.layout.show_dialog);
            }

            // If the dialog is already showing, the new title is not applied.
            if (mDialog != null && !mDialog.isShowing()) {

                mDialog.setTitle(info);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                mDialog.show();
            }
        } else {

            // Cancelling and dropping the dialog on null means the next message builds a fresh
            // one.
            if (mDialog != null) {
                mDialog.cancel();
                mDialog = null;
            }
        }


    }
}
