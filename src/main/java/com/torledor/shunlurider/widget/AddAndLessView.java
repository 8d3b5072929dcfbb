/*
 * A counter widget. It inflates a layout with plus and minus images and a number text, steps the
 * count by one on each click, and reports the new value as a string to an optional listener. The
 * count exists only as the text of tvNumber and is parsed again on each use. That text must
 * therefore hold an integer, or getNumber and both buttons throw NumberFormatException. Minus
 * stops at 1 and shows a toast instead of going lower.
 */
package com.torledor.shunlurider.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torledor.go.common.utils.ToastUtil;
import com.torledor.shunlurider.R;

public class AddAndLessView extends LinearLayout implements View.OnClickListener {
    private View view;
    private ImageView ivAdd;
    private ImageView ivLess;
    private TextView tvNumber;

    /**
     * May stay null; both click branches check it, so the counter still works with no listener.
     */
    private OnNumberClickListener onNumberClickListener;


    public AddAndLessView(Context context) {
        this(context, null);
    }

    public AddAndLessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddAndLessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_and_subtract, null);
        addView(view);
        ivAdd = view.findViewById(R.id.iv_add);
        ivLess = view.findViewById(R.id.iv_reduce);
        tvNumber = view.findViewById(R.id.et_number);
        ivAdd.setOnClickListener(this);
        ivLess.setOnClickListener(this);
    }

    /**
     * Null or empty text is ignored and the old number kept, but non-numeric text is accepted and
     * breaks later parsing.
     */
    public void setNumber(String text) {
        if (!TextUtils.isEmpty(text))
            tvNumber.setText(text);
    }

    public int getNumber() {
        // Surrounding spaces are trimmed first, so " 3 " gives 3.
        return Integer.parseInt(tvNumber.getText().toString().trim());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                String num = tvNumber.getText().toString().trim();
                // Evaluated left to right as integer addition and then string concatenation: with
                // num "4" this is 1 + 4 = 5, then "5".
                tvNumber.setText(1 + Integer.parseInt(num) + "");
                if (onNumberClickListener != null) {
                    // The value is recomputed from num, so the listener gets the same number that
                    // was just displayed.
                    onNumberClickListener.add(1 + Integer.parseInt(num) + "");
                }
                break;
            case R.id.iv_reduce:
                int numInt = Integer.parseInt(tvNumber.getText().toString().trim());
                // With 3 the text becomes "2"; with 1 the text stays "1" and only the toast
                // appears.
                if (numInt > 1) {
                    tvNumber.setText(numInt - 1 + "");
                } else {
                    ToastUtil.toast("宝贝不能再减少了(-_-)");
                }
                if (onNumberClickListener != null) {
                    // Called even when the step was refused, so at 1 the listener still receives
                    // "1".
                    onNumberClickListener.less(tvNumber.getText().toString().trim());
                }
                break;
        }
    }

    public void setOnNumberClickListener(OnNumberClickListener onNumberClickListener) {
        this.onNumberClickListener = onNumberClickListener;
    }

    public interface OnNumberClickListener {
        void add(String number);

        void less(String number);
    }
}
