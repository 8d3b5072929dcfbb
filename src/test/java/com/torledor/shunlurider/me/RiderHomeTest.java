/*
 * Opens the rider's own preview page from the "me" tab and checks the profile header, the reviews
 * with their star bars, the photo viewer and paging. openHome waits for exactly three review rows,
 * which both tests treat as the whole first page. filledStars counts a rating bar's child images
 * whose drawable shares its constant state with the fill drawable.
 */
package com.torledor.shunlurider.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hedgehog.ratingbar.RatingBar;
import com.mrmo.mimageviewerlib.MImageViewerActivity;
import com.torledor.shunlurider.Phone;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.mvp.view.activity.onway.RiderIndexActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** My rider page: profile, hot words, reviews with their stars and photos, paged. */
public class RiderHomeTest extends MeTabTest {

    private Phone openHome() {
        Phone phone = openMe("token-wash-approved", "1");
        phone.tap("tv_preview_home");
        // The preview button must bring RiderIndexActivity to the top.
        assertEquals(RiderIndexActivity.class, phone.top().getClass());
        phone.waitFor(() -> rows(phone, "rv_recycler_view") == 3);
        return phone;
    }

    /** How many of the rating bar's stars show the fill image. */
    private static int filledStars(Phone phone, int n) {
        RatingBar bar = (RatingBar) phone.find("rat_test#" + n);
        // Constant states are compared because each getDrawable call returns a new Drawable
        // object, while drawables loaded from the same resource share one constant state.
        Drawable fill = bar.getContext().getDrawable(R.drawable.ratingbar_star_fill);
        int filled = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            Drawable star = ((ImageView) bar.getChildAt(i)).getDrawable();
            // A star with no image counts as unfilled.
            filled += star != null && star.getConstantState() == fill.getConstantState() ? 1 : 0;
        }
        return filled;
    }

    @Test
    public void thePreviewShowsTheProfileAndTheReviewsWithStarsAndPhotos() {
        Phone phone = openHome();
        assertEquals("张师傅", text(phone, "txt1"));
        assertEquals("4.0", text(phone, "tv_user_score"));
        assertEquals(" 累计接单：5  好评率：67.0%", text(phone, "pingjia"));
        assertTrue(phone.shows("准时上门"));

        assertEquals("彭先生", text(phone, "username#1"));
        assertEquals("蔡先生", text(phone, "username#3"));
        assertEquals(5, filledStars(phone, 1));
        assertEquals(3, filledStars(phone, 3));

        // Tapping the first review photo opens the image viewer on the first of two pictures.
        phone.tap("iv_image");
        assertEquals(MImageViewerActivity.class, phone.top().getClass());
        assertTrue(phone.shows("1/2"));
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void aPullReloadsTheReviewsAndTheEmptyNextPageKeepsThem() {
        // The small screen from the qualifiers lets a scroll reach the end of the list; the next
        // page is empty, so the list still holds 3 rows.
        Phone phone = openHome();
        phone.scroll("rv_recycler_view");
        assertEquals(3, rows(phone, "rv_recycler_view"));

        phone.pull("rv_recycler_view");
        // Waits for the spinner to stop so the reloaded page is in before counting. The pull
        // replaces the list rather than adding to it, so it stays at 3 rows.
        assertTrue(phone.waitFor(() -> !((SwipeRefreshLayout) phone.find("srl_refresh_layout")).isRefreshing()));
        assertEquals(3, rows(phone, "rv_recycler_view"));
        phone.scroll("rv_recycler_view");
        assertEquals(3, rows(phone, "rv_recycler_view"));
        // An empty next page must not bring up the empty-list text over rows already shown.
        assertFalse(phone.shows("暂无数据"));
    }
}
