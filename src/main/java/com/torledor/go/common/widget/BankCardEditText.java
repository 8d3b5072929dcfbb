/*
 * EditText that keeps its content as digits grouped by four with single spaces. It reformats the
 * whole text after every edit and moves the cursor to the end. getBankCardText strips everything
 * but digits.
 */
package com.torledor.go.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Bank card number field: the digits are shown in groups of four as they are typed, and
 * getBankCardText() gives the digits alone.
 */
public class BankCardEditText extends EditText {

    /**
     * Set while the watcher rewrites the text, because the replace call fires afterTextChanged
     * again. Without it the watcher would re-enter itself.
     */
    private boolean formatting;

    public BankCardEditText(Context context) {
        this(context, null);
    }

    public BankCardEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BankCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // Strips every non-digit, including pasted letters and old spaces, then regroups.
                // For example, "622202021" becomes "6222 0202 1".
                String grouped = group(s.toString().replaceAll("\\D", ""));
                // Only rewrites when the text differs, which stops the loop once the text is
                // already grouped.
                if (!grouped.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                    // The cursor always moves to the end, so editing in the middle sends it to the
                    // end after each change.
                    setSelection(s.length());
                }
            }
        });
    }

    /**
     * @return the card number without spaces
     */
    public String getBankCardText() {
        // Removes the grouping spaces and any other non-digit.
        return getText().toString().replaceAll("\\D", "");
    }

    private static String group(String digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before positions 4, 8, 12 and so on, never at the start or end.
            // "12345678" becomes "1234 5678".
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }
}
