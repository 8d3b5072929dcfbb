/*
 * An update prompt dialog with a version line, a size line, a close icon and a button. The views
 * are found in the constructor, so setVersionInfo and setAppSize work even before the dialog is
 * shown. The click handlers are attached in onCreate, when the dialog is first shown. They read
 * the listener when a click happens, so it can be set at any time. The close icon is reported as
 * onLeftClick and the button as onRightClick. The dialog never dismisses itself, so the listener
 * has to do that.
 */
package com.torledor.shunlurider.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.torledor.shunlurider.R;

public class AppUpdateDialog extends AlertDialog {
    private TextView tvSize;
    private TextView tvVersion;
    private ImageView ivClose;
    private Button button;

    private OnPromptListener listener;

    public AppUpdateDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs in onCreate, after the constructor has already found ivClose and button.
        initEvent();
        getWindow().setAttributes(getWindow().getAttributes());
    }

    public void setVersionInfo(String info) {
        // The view is found in the constructor, so text set before show() appears when the dialog
        // first opens.
        if (tvVersion != null) {
            tvVersion.setText(info);
        }
    }

    public void setAppSize(String size) {
        if (tvSize != null) {
            tvSize.setText(size);
        }
    }

    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, neither the close icon nor the button has any effect.
                if (listener != null) {
                    listener.onLeftClick(view);
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRightClick(view);
                }
            }
        });
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        // The view is installed through setView before the dialog is created, which is how the
        // alert dialog builds its content.
        setView(view);
        // textView2 receives the size and textView3 the version, according to the setters above.
        tvSize = view.findViewById(R.id.textView2);
        tvVersion = view.findViewById(R.id.textView3);
        ivClose = view.findViewById(R.id.iv_close);
        button = view.findViewById(R.id.button);
    }

    public void setOnPromptListener(OnPromptListener listener) {
        this.listener = listener;
    }

    public interface OnPromptListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }
}
