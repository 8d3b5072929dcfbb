/*
 * Shows dialogs and widgets on a bare AppCompatActivity opened by host, giving them the data their
 * callers would. Bank lists are parsed from JSON with Gson into the app's entity types and set on
 * each dialog before show. Each test settles the UI for a few hundred milliseconds before it looks
 * for views. The last test builds GlobalService with Robolectric and checks three things: its
 * notice dialog uses the overlay window type, a DialogObservable that it observes hides the dialog
 * on null, and the same observable shows a new dialog for a message.
 */
package com.torledor.shunlurider.orphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.adapter.BankChoiceAdapter;
import com.torledor.shunlurider.dialog.ChooseArriveDialog;
import com.torledor.shunlurider.dialog.DialogObservable;
import com.torledor.shunlurider.dialog.GlobalService;
import com.torledor.shunlurider.entity.bank.BankResponse;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.widget.AddAndLessView;
import com.torledor.shunlurider.widget.AreaPickerView;
import com.torledor.shunlurider.widget.BankListDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** The dialogs and widgets nothing shows yet, on a bare screen, given what their callers would give. */
public class DialogsTest extends AppTest {

    private static Phone host() {
        // A plain AppCompatActivity gives each dialog a host window with no app screen content
        // around it.
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
    }

    @Test
    public void choosingTheArrivalAccountReportsTheCheckedOneOnClose() throws Exception {
        Phone phone = host();
        // The first bank's bankAccount differs from its bankEndName, so the shown text reveals
        // which field a row uses.
        List<BankResponse> banks = new Gson().fromJson("[{\"id\":1,\"bank\":\"中国工商银行\",\"bankAccount\":\"6222020200112233445\","
                + "\"bankEndName\":\"3445\"},{\"id\":2,\"bank\":\"招商银行\",\"bankAccount\":\"6225880212345678\",\"bankEndName\":\"5678\"}]",
                new TypeToken<List<BankResponse>>() { }.getType());
        List<BankResponse> chosen = new ArrayList<>();
        ChooseArriveDialog dialog = new ChooseArriveDialog(phone.top());
        // Each close reports the chosen bank into the list, so chosen.get(0) is the first report.
        dialog.setChooseArriveDialogIf(chosen::add);
        dialog.setBankList(banks);
        // With 1 here, the first row's box starts checked.
        dialog.setSelectBank(1);
        dialog.show();
        phone.settle(300);
        assertTrue(phone.shows("中国工商银行(6222020200112233445)"));
        assertTrue(phone.shows("招商银行(5678)"));
        assertTrue(((CompoundButton) phone.find("cb_checked#1")).isChecked());

        phone.tap("cb_checked#2");
        // Checking row 2 unchecks row 1, so only one bank can be chosen.
        assertFalse(((CompoundButton) phone.find("cb_checked#1")).isChecked());
        phone.tap("btn_close");
        assertFalse(dialog.isShowing());
        // The report carries the bank checked at close, id 2, not the preselected id 1.
        assertEquals(2, chosen.get(0).getId());
    }

    @Test
    public void theBankListShowsTheCardsTakesARowAndConfirms() {
        Phone phone = host();
        List<ABankResult> cards = new Gson().fromJson("[{\"id\":1,\"bankName\":\"中国工商银行\",\"cardNum\":\"6222020200112233445\"},"
                + "{\"id\":2,\"bankName\":\"招商银行\",\"cardNum\":\"6225880212345678\"}]", new TypeToken<List<ABankResult>>() { }.getType());
        BankListDialog dialog = new BankListDialog(phone.top(), cards);
        List<Integer> rows = new ArrayList<>();
        // A one-element array lets the lambda bump a count that it captures as effectively final.
        int[] confirmed = {0};
        dialog.setItemClickListener(new BankChoiceAdapter.OnItemListener() {
            @Override
            public void choce(android.view.View view, int position) {
            }

            @Override
            public void onClick(android.view.View view, int position) {
                rows.add(position);
                dialog.setDefSelect(position);
            }
        });
        dialog.setListener(view -> confirmed[0]++);
        dialog.show();
        phone.settle(300);

        phone.tap("招商银行");
        // The second card is position 1, since positions count from 0, while the id suffix "#2"
        // counts from 1.
        assertEquals(1, (int) rows.get(0));
        assertTrue(((CompoundButton) phone.find("rbtn_car_wash#2")).isChecked());
        phone.tap("btn_Confirm");
        assertEquals(1, confirmed[0]);

        // a new list of banks replaces the shown one
        dialog.setItem(new Gson().fromJson("[{\"id\":3,\"bankName\":\"中国建设银行\",\"cardNum\":\"6217000010012345678\"}]",
                new TypeToken<List<ABankResult>>() { }.getType()));
        // Settling lets the list redraw after setItem, after which only the new bank is shown.
        phone.settle(300);
        assertTrue(phone.shows("中国建设银行") && !phone.shows("招商银行"));
    }

    @Test
    public void theCounterStopsAtOneAndTheEmptyPickerOpensAndCloses() {
        Phone phone = host();
        // The counter starts at 1, so one add shows 2.
        AddAndLessView counter = new AddAndLessView(phone.top());
        List<String> told = new ArrayList<>();
        counter.setOnNumberClickListener(new AddAndLessView.OnNumberClickListener() {
            @Override
            public void add(String number) {
                told.add("+" + number);
            }

            @Override
            public void less(String number) {
                told.add("-" + number);
            }
        });
        ((ViewGroup) phone.top().findViewById(android.R.id.content)).addView(counter);
        phone.tap("iv_add");
        assertEquals("2", ((TextView) phone.find("et_number")).getText().toString());
        // The first reduce goes back to 1, and the second is refused with a toast, leaving 1.
        phone.tap("iv_reduce");
        phone.tap("iv_reduce");
        assertEquals(1, counter.getNumber());
        assertEquals("宝贝不能再减少了(-_-)", phone.toast());
        // Each tap reports the resulting value, and the refused reduce also reports 1.
        assertEquals(java.util.Arrays.asList("+2", "-1", "-1"), told);

        // Created with no areas set, so the picker opens empty.
        AreaPickerView picker = new AreaPickerView(phone.top());
        picker.show();
        phone.settle(300);
        assertTrue(picker.isShowing());
        phone.back();
        assertFalse(picker.isShowing());
    }

    @Test
    public void theGlobalNoticeServiceIsDeclaredShowsOnStartAndFollowsTheObservable() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException when the service is not in the manifest,
        // which is why the test declares throws Exception.
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, GlobalService.class), 0));
        Phone phone = host();
        // The start command, with flags 0 and start id 1, is what brings up the notice dialog.
        ServiceController<GlobalService> service = Robolectric.buildService(GlobalService.class).create().startCommand(0, 1);
        phone.settle(300);
        Dialog notice = phone.topDialog();
        assertNotNull(notice);
        // TYPE_APPLICATION_OVERLAY lets the dialog show from a service, with no activity window
        // behind it.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, notice.getWindow().getAttributes().type);

        DialogObservable observable = new DialogObservable();
        // The service is added as an Observer, so each showDialog call reaches it.
        observable.addObserver(service.get());
        // A null message closes the current notice and opens no new one.
        observable.showDialog(null);
        assertFalse(notice.isShowing());
        assertNull(phone.topDialog());
        observable.showDialog("您的账号已在别处登录");
        phone.settle(300);
        // A message opens a new dialog with that text.
        assertTrue(phone.shows("您的账号已在别处登录"));
    }
}
