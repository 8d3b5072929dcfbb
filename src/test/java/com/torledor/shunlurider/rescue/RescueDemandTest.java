/*
 * Covers the rescue rider's home tab: the demand list under its type tabs, the sort headers,
 * paging, the city chooser, address search and grabbing an order from the list, from the search
 * and from the detail screen, including the refusal when the order is no longer waiting. Every
 * test starts through home(), which signs in and waits until the first page of demands has
 * arrived, and later steps read rows from whatever fragment view page() or shownPage() returns.
 * The static helpers page, swipedOnAndRotated and shownPage are also used by the order tests in
 * this package.
 */
package com.torledor.shunlurider.rescue;

import static com.torledor.shunlurider.Phone.texts;
import static com.torledor.shunlurider.Phone.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torledor.shunlurider.AppTest;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.view.activity.MMainActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.ChooseCityActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The road-rescue rider's demands by type tab, the city chooser, the demand search and grabbing.
 */
public class RescueDemandTest extends AppTest {

    /**
     * Set by home(), so takeInTheDetail can act on the same phone.
     */
    private Phone phone;

    private Phone home() {
        phone = launchAs("token-rescue-approved", "2", "3");
        // Waits for a known row in the current page's qidian fields, so no tap happens before the
        // first page is shown.
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.qidian).contains("成都市锦江区红星路二段70号")));
        return phone;
    }

    @Test
    public void demandsOfAllTypesSortedAndPaged() {
        home();
        assertTrue(phone.shows("全部") && phone.shows("拖车") && phone.shows("搭电") && phone.shows("换胎"));
        // The first tab's first page holds 8 demands.
        assertEquals(8, rows(page(phone)).getAdapter().getItemCount());

        // The first tap on the jiage header sorts the prices in descending order.
        phone.tap("jiage");
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.price).get(0).equals("¥ 320.0")));
        assertEquals(Arrays.asList("¥ 320.0", "¥ 260.0", "¥ 230.0", "¥ 150.0"), texts(page(phone), R.id.price).subList(0, 4));

        phone.scroll("rv_recycler_view");
        // Scrolling asks for the next page, which adds nothing here.
        assertEquals("the next page (empty) adds nothing", 8, rows(page(phone)).getAdapter().getItemCount());
    }

    @Test
    public void aTypeTabShowsThatTypeOnly() {
        home();
        phone.tap("搭电");
        // Waits for exactly three type labels, because the filtered list is filled asynchronously.
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.type).size() == 3));
        assertEquals(Arrays.asList("(搭电)", "(搭电)", "(搭电)"), texts(page(phone), R.id.type));
    }

    @Test
    public void theChosenCityComesBackToTheHomeTab() {
        home();
        phone.tap("choicecity");
        assertTrue(phone.top() instanceof ChooseCityActivity);
        assertTrue(phone.shows("北京市") && phone.shows("当前城市：未知"));

        phone.tap("上海市");
        assertTrue(phone.top() instanceof MMainActivity);
        // The city field is read from the whole decor view, since it sits outside the pager page.
        assertEquals(Arrays.asList("上海市"), texts(phone.top().getWindow().getDecorView(), R.id.city));
    }

    @Test
    public void searchDemandsByAddressAndGrabFromTheSearch() {
        home();
        phone.tap("ll_search_layout");
        phone.type("et_search", "锦江");
        phone.enter("et_search");
        // Search results live on the search screen, not in the pager, so rows are read from its
        // decor view; the query matches three demands.
        assertTrue(phone.waitFor(() -> texts(phone.top().getWindow().getDecorView(), R.id.qidian).size() == 3));

        phone.tap("tv_take_order#2");
        // After the confirm the grabbed demand leaves the results, so two remain.
        phone.tap("确定");
        assertEquals("接单成功", phone.toast());
        assertTrue(phone.waitFor(() -> texts(phone.top().getWindow().getDecorView(), R.id.qidian).size() == 2));
        assertFalse(phone.shows("成都市锦江区锦江大道1号"));
        // a sort header sorts down first
        phone.tap("juli");
        // The discount field holds the distance; the two remaining rows must show it in descending
        // order.
        assertTrue(phone.waitFor(() -> texts(phone.top().getWindow().getDecorView(), R.id.discount)
                .equals(Arrays.asList("2.9km", "1.3km"))));
    }

    @Test
    public void grabFromTheListAndFromTheDetail() {
        home();
        phone.tap("tv_take_order");
        assertTrue(phone.shows("确定接单吗?"));
        phone.tap("确定");
        assertEquals("接单成功", phone.toast());
        // A demand grabbed from the list disappears from the current page.
        assertTrue(phone.waitFor(() -> !texts(page(phone), R.id.qidian).contains("成都市锦江区红星路二段70号")));

        phone.tap("成都市武侯区浆洗街1号");
        assertTrue(phone.waitFor(() -> phone.shows("需求详情") && phone.shows("接单")));
        phone.tap("tv_take_order");
        phone.tap("确定");
        assertEquals("接单成功", phone.toast());
        // Grabbing from the detail switches the same screen to the departure state, with the
        // customer now shown.
        assertTrue(phone.waitFor(() -> phone.shows("待出发") && phone.shows("开始出发")));
        assertTrue(phone.shows("客户：胡女士"));

        // the list reloads when pulled
        phone.back();
        assertTrue(phone.shows("成都市武侯区浆洗街1号"));
        // The detail grab did not change the list, so only a pull reloads it and drops that row.
        phone.pull("srl_refresh_layout");
        assertTrue(phone.waitFor(() -> !texts(page(phone), R.id.qidian).contains("成都市武侯区浆洗街1号")));
    }

    @Test
    public void aGrabOfAnOrderNoLongerWaitingIsRefused() {
        home();
        // taken in the detail, then grabbed again from the list, which still shows it
        takeInTheDetail("成都市锦江区红星路二段70号");
        phone.tap("tv_take_order");
        phone.tap("确定");
        assertEquals("手慢了，该订单已被抢走或已取消", phone.toast());

        // the same from the search
        phone.tap("ll_search_layout");
        phone.type("et_search", "锦江大道");
        phone.enter("et_search");
        assertTrue(phone.waitFor(() -> phone.shows("成都市锦江区锦江大道1号")));
        takeInTheDetail("成都市锦江区锦江大道1号");
        phone.tap("tv_take_order");
        phone.tap("确定");
        assertEquals("手慢了，该订单已被抢走或已取消", phone.toast());
    }

    /**
     * Expects the address to be on screen; leaves the detail with back, without reloading the list
     * it returns to.
     */
    private void takeInTheDetail(String address) {
        phone.tap(address);
        assertTrue(phone.waitFor(() -> phone.shows("需求详情") && phone.shows("接单")));
        phone.tap("tv_take_order");
        phone.tap("确定");
        assertTrue(phone.waitFor(() -> phone.shows("开始出发")));
        phone.back();
    }

    @Test
    public void theDestinationRowShowsOnlyForTheTypeThatHasOne() {
        home();
        // rows re-bound by a new sort: a tow (拖车) row in a row view that held a jump start (搭电) one
        phone.tap("jiage");
        // Waits until the second price shows that the sorted rows are bound.
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.price).get(1).equals("¥ 260.0")));
        View list = page(phone);
        List<String> types = texts(list, R.id.type);
        List<String> targets = texts(list, R.id.zhogndian);
        int tows = 0;
        for (String type : types) {
            tows += type.equals("(拖车)") ? 1 : 0;
        }
        // Each tow row shows a zhogndian row, and every other row shows a car row instead, so
        // reused row views must switch these rows on and off per type.
        assertEquals(tows, targets.size());
        assertEquals(types.size() - tows, texts(list, R.id.car).size());

        phone.tap("成都市锦江区东光街道水井坊6号");
        assertTrue(phone.waitFor(() -> phone.shows("¥ 150.0（换胎)")));
        // A tyre-change demand's detail hides the ll2 section.
        assertEquals(View.GONE, phone.top().findViewById(R.id.ll2).getVisibility());
        phone.back();
        phone.tap("成都市锦江区红星路二段70号");
        assertTrue(phone.waitFor(() -> phone.shows("¥ 230.0（拖车)")));
        // A tow demand's detail shows its destination.
        assertTrue(phone.shows("成都市武侯区蓉城汽车救援(武侯店)"));
    }

    /** A failed first page offers its retry; a recreated type tab keeps its type; tabs left before their first page don't crash. */
    @Test
    public void aFailedPageRetriedARecreatedTabAndTabsLeftEarly() {
        home();
        // The first page fails once, and the pull retries it.
        failThenRetry(phone, () -> phone.pull("srl_refresh_layout"));
        assertTrue(phone.waitFor(() -> texts(page(phone), R.id.qidian).contains("成都市锦江区红星路二段70号")));

        // After the tab switches and the recreate, the type tab must still filter by its own type.
        swipedOnAndRotated(phone);
        phone.tap("搭电");
        assertTrue(phone.waitFor(() -> texts(shownPage(phone), R.id.type).equals(Arrays.asList("(搭电)", "(搭电)", "(搭电)"))));
    }

    // ------------------------------------------------------------------ what the current page shows

    /** The page of the visible tabs' pager on screen. */
    static View page(Phone phone) {
        // page() relies on the adapter's getItem returning the fragment the pager actually shows;
        // after a recreate that may not hold, which is why shownPage exists.
        ViewPager pager = (ViewPager) phone.find("tab_viewpager");
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Swipes to the last tab and straight back, before its first page came, then rotates the phone. */
    public static void swipedOnAndRotated(Phone phone) {
        ViewPager pager = (ViewPager) phone.find("tab_viewpager");
        // Passing false jumps at once, so the last tab is left before its first page can arrive.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        pager.setCurrentItem(0, false);
        // Gives the load started for the left tab time to finish, then recreates the activity; the
        // test only continues if neither step crashes.
        phone.settle(2500);
        phone.top().recreate();
        phone.settle(1500);
    }

    /** The page the pager shows, also after the system recreated its fragments. */
    public static View shownPage(Phone phone) {
        ViewPager pager = (ViewPager) phone.find("tab_viewpager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side, one pager width each, so the page for item i starts at i
            // times the width: item 2 in a 1080-pixel pager starts at 2160. Returns null when no
            // child matches.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Looks the list up inside the given page only.
     */
    static RecyclerView rows(View root) {
        return root.findViewById(R.id.rv_recycler_view);
    }

}
