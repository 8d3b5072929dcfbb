/*
 * Base class for the "me" tab tests. openMe launches the app with the given token and user type,
 * taps the "我的" tab and waits until both the name label and the balance label are non-empty, so
 * subclasses can read the profile right away.
 */
package com.torledor.shunlurider.me;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;

/** The "me" tab's tests: a seeded rider on the tab, its profile loaded. */
abstract class MeTabTest extends AppTest {

    protected Phone openMe(String token, String userType) {
        Phone phone = launchAs(token, userType, "3");
        phone.tap("我的");
        phone.waitFor(() -> text(phone, "tv_user_name").length() > 0 && text(phone, "tv_account_balance").length() > 0);
        return phone;
    }

    static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    static int rows(Phone phone, String list) {
        RecyclerView view = (RecyclerView) phone.find(list);
        // Returns 0 while the list has no adapter yet, so it can be polled before the data
        // arrives.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }
}
