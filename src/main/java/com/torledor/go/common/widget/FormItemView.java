/*
 * Builds a horizontal row in code, with a fixed-size label TextView and a right-hand TextView or
 * EditText that takes the rest of the width. The XML attributes text, hint and inputType choose
 * the label, the right-hand hint and whether the right side is editable. Its text is read and
 * written through getRightText and setRightText.
 */
package com.torledor.go.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Form row: a label on the left (android:text) and a value on the right (android:hint). With
 * android:inputType the value is an editable field, otherwise plain text.
 */
public class FormItemView extends LinearLayout {

    // Sorted by attribute id, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.inputType};

    /**
     * Both children are created in the constructor and never replaced.
     */
    private final TextView tvLabel;
    private final TextView tvRight;

    public FormItemView(Context context) {
        this(context, null);
    }

    public FormItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp in pixels is used for side padding, the gap before the right view and, tripled,
        // the minimum row height of 45 dp.
        int padding = (int) (15 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(padding * 3);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence label = a.getText(0);
        CharSequence hint = a.getText(1);
        // An absent inputType reads as TYPE_NULL (0), which selects the plain TextView.
        int inputType = a.getInt(2, InputType.TYPE_NULL);
        a.recycle();

        tvLabel = new TextView(context);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLabel.setTextColor(Color.parseColor("#333333"));
        tvLabel.setText(label);
        addView(tvLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (inputType != InputType.TYPE_NULL) {
            EditText editText = new EditText(context);
            editText.setInputType(inputType);
            editText.setSingleLine(true);
            // The background is removed so the field shows no underline and looks like the plain
            // variant.
            editText.setBackground(null);
            // EditText extends TextView, so one field serves both cases.
            tvRight = editText;
        } else {
            tvRight = new TextView(context);
        }
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setTextColor(Color.parseColor("#666666"));
        tvRight.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tvRight.setHint(hint);
        // Width 0 with weight 1 gives the right view all space left after the label; END gravity
        // pushes its text to the right edge.
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        rightParams.leftMargin = padding;
        addView(tvRight, rightParams);
    }

    public String getRightText() {
        return tvRight.getText().toString();
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }
}
