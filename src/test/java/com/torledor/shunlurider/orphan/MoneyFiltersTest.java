/*
 * Types key by key into an EditText on a bare activity to pin down two InputFilters.
 * EditInputMoneyFilter refuses a leading point, letters, a second point and a third decimal.
 * CashierInputFilter(100) does the same and also refuses any value over 100. openAmountField gives
 * the field the et_amount id so phone.keys can find it; the tests swap filters with setFilters and
 * clear the text between runs.
 */
package com.torledor.shunlurider.orphan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.util.CashierInputFilter;
import com.torledor.shunlurider.widget.EditInputMoneyFilter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The two money input filters on an amount field, typed into key by key. */
public class MoneyFiltersTest extends AppTest {

    private Phone phone;
    private EditText amount;

    private void openAmountField() {
        phone = Phone.open(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        amount = new EditText(phone.top());
        amount.setId(R.id.et_amount);
        ((ViewGroup) phone.top().findViewById(android.R.id.content)).addView(amount);
    }

    @Test
    public void anAmountTakesNoLeadingPointOrLettersAndAtMostTwoDecimalsAndTheCashierFilterAlsoACap() {
        openAmountField();

        amount.setFilters(new InputFilter[]{new EditInputMoneyFilter()});
        // Trace: "." is refused first, "a" is refused, only one "0" is kept, "." gives "0.", then
        // "5" and "6" are added and "7" is refused as a third decimal.
        phone.keys("et_amount", ".a00.567");
        assertEquals("0.56", amount.getText().toString());

        amount.setFilters(new InputFilter[]{new CashierInputFilter(100)});
        amount.setText("");
        phone.keys("et_amount", ".05.5.67");
        // Trace: "." is refused, "0" is kept, "5" after a lone zero is refused, "." gives "0.",
        // "5" is added, the second "." is refused, "6" is added and "7" is refused.
        assertEquals("0.56", amount.getText().toString());
        amount.setText("");
        phone.keys("et_amount", "1234");
        // "123" would be over the cap of 100, so "3" is refused; "124" is also over it, so "4" is
        // refused too.
        assertEquals("12", amount.getText().toString());
        phone.keys("et_amount", ".5");
        assertEquals("12.5", amount.getText().toString());
    }

    @Test
    public void aSecondPointIsRefusedAndADigitAtTheCursorOrOverASelectionTakesItsPlace() {
        openAmountField();
        amount.setFilters(new InputFilter[]{new EditInputMoneyFilter()});
        // The second point is refused.
        phone.keys("et_amount", "12.5.");
        assertEquals("12.5", amount.getText().toString());
        amount.setSelection(0, 2);
        phone.keys("et_amount", "3");
        // Typing "3" over the selected "12" replaces it.
        assertEquals("3.5", amount.getText().toString());

        amount.setFilters(new InputFilter[]{new CashierInputFilter(100)});
        amount.getText().append("1.2");
        amount.setText("");
        // The whole appended chunk "1.2.3" is refused because it holds two points, so the field
        // stays empty.
        amount.getText().append("1.2.3");
        assertEquals("", amount.getText().toString());
        phone.keys("et_amount", "12.5");
        amount.setSelection(0);
        phone.keys("et_amount", "9");
        // A "9" at position 0 would make 912.5, over the cap of 100, so it is refused.
        assertEquals("12.5", amount.getText().toString());
        amount.setSelection(0, 2);
        phone.keys("et_amount", "3");
        assertEquals("3.5", amount.getText().toString());
        // a point would stand first: refused, as a refused key, it takes only the selection
        amount.setText("35");
        amount.setSelection(0, 2);
        phone.keys("et_amount", ".");
        assertEquals("", amount.getText().toString());
    }
}
