/*
 * Shows a transparent-styled alert that presents the personal-information protocol text, with two
 * clickable ranges and two buttons. Each link starts WebviewActivity with an "id" extra, 1 for the
 * first range and 7 for the second. Both buttons dismiss the dialog, then report onOkClick or onNo
 * to the optional listener. The separate Activity argument is what launches the web pages, while
 * the context only themes the dialog.
 */
package com.torledor.shunlurider.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.view.activity.onway.WebviewActivity;

public class PersonInfoDialog extends AlertDialog {

    private Button btnOk;

    private Button btnNo;

    private TextView tvContent;

    private OnOkClickListener onOkClickListener;

    private Activity mActivity;

    public PersonInfoDialog( Context context, Activity activity) {
        super(context,R.style.TransparentDialog);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so the lookups and listeners must follow it.
        setContentView(R.layout.dialog_person_info);

        btnOk = findViewById(R.id.btn_i_know);
        btnNo = findViewById(R.id.btn_i_no);
        tvContent = findViewById(R.id.tv_content);

        // The span offsets index the characters of the string resource, which must be at least 43
        // characters long, or setSpan throws.
        SpannableString spString = new SpannableString(getContext().getResources().getString(R.string.personal_info_protocol));
        // First link: characters 30 up to 36, six characters in all.
        spString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 1);
                Intent intent = new Intent(mActivity, WebviewActivity.class);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the primary color and with no underline, in place of the
                // default link styling.
                ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                ds.setUnderlineText(false);

            }
        }, 30, 36, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Second link: characters 37 up to 43, opening the page with id 7.
        spString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 7);
                Intent intent = new Intent(mActivity, WebviewActivity.class);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                ds.setUnderlineText(false);

            }
        }, 37, 43, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what lets a ClickableSpan receive taps. The transparent highlight
        // hides the press background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(spString);


        // Listeners are attached only after findViewById, because the button fields are null until
        // then.
        initListener();
    }

    private void initListener() {
        // Each button dismisses first and then calls the listener, if one is set.
        btnOk.setOnClickListener(v -> {
            dismiss();
            if (onOkClickListener != null) {
                onOkClickListener.onOkClick();
            }
        });

        btnNo.setOnClickListener(v -> {
            dismiss();
            if (onOkClickListener != null) {
                onOkClickListener.onNo();
            }
        });
    }




    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public interface OnOkClickListener {
        void onOkClick();

        void onNo();
    }
}
