/*
 * Robolectric tests that open the main activity through StubHelper.startMain(0), take the
 * HomeRecItemFragment by its "home" tag and check it against a StubServer whose JSON data some
 * tests edit in place before a reload or refresh. start() waits for the category pages and the
 * banner card, so later checks do not race the first loads. The tests cover paging of the category
 * grid, the three-image ad row and the SDK banner, the contents of product cards and tab
 * switching, a failed first load, and initBanner called directly.
 */
package com.ixsalix.huixinxuan.home.fragment;

import static com.ixsalix.huixinxuan.StubHelper.nextUrl;
import static com.ixsalix.huixinxuan.StubHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.StubHelper;
import com.ixsalix.huixinxuan.activity.MainActivity;
import com.ixsalix.huixinxuan.bean.BannerDataBean;
import com.ixsalix.huixinxuan.utils.DensityUtil;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeRecItemFragmentTest {
    private StubServer server;
    private MainActivity activity;
    private HomeRecItemFragment home;

    @Before
    public void setUp() throws Exception {
        // Runs before every test. Tests that need a failing path add it to server.broken before
        // the activity starts.
        server = StubHelper.startServer("stubs/server/data.json");
    }

    private void start() {
        activity = StubHelper.startMain(0);
        home = (HomeRecItemFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
        waitFor(() -> home.categoryFragment != null && home.cv_banner.getVisibility() == View.VISIBLE);
    }

    @Test
    public void categoriesArePagedByFifteen() {
        start();
        // The stock data is expected to fill two category pages. With more than one page, the
        // radio-group indicator shows and the pager is 220dp tall.
        assertEquals(2, home.categoryFragment.size());
        assertEquals(View.VISIBLE, home.rec_item_rg.getVisibility());
        assertEquals(DensityUtil.dip2px(activity, 220), home.rec_item_vp.getLayoutParams().height);
        home.rec_item_vp.setCurrentItem(1);
        // The checked radio button's id is expected to equal the page index.
        assertEquals(1, home.rec_item_rg.getCheckedRadioButtonId());
        home.rec_item_vp.setCurrentItem(0);
        RecyclerView grid = home.categoryFragment.get(0).getView().findViewById(R.id.rv_list);
        // RecyclerView children exist only after layout, hence the wait for at least four before
        // tapping child 3.
        waitFor(() -> grid.getChildCount() > 3);
        grid.getChildAt(0).performClick();
        assertEquals("https://h5.example/district/1", nextUrl(activity));
        grid.getChildAt(3).performClick();
        // Category 3 is expected to have no page, so the tap shows the not-found toast.
        assertEquals("页面未找到！", ShadowToast.getTextOfLatestToast());

        // Copies the first three district entries into a new array and puts it in the server's
        // live data in place of the full list, so the next load returns only three.
        JsonArray three = new JsonArray();
        for (int i = 0; i < 3; i++) {
            three.add(server.getData().getAsJsonArray("home/district").get(i));
        }
        server.getData().add("home/district", three);
        start();
        // Three entries fit on one page, so the indicator is hidden and the pager shrinks to 70dp.
        assertEquals(1, home.categoryFragment.size());
        assertEquals(View.GONE, home.rec_item_rg.getVisibility());
        assertEquals(DensityUtil.dip2px(activity, 70), home.rec_item_vp.getLayoutParams().height);
    }

    @Test
    public void adRowNeedsThreeAdsAndTheSdkBannerCloses() {
        start();
        waitFor(() -> home.ll_three_banner.getVisibility() == View.VISIBLE);
        home.iv_banner_2.performClick();
        assertEquals("https://h5.example/act/2", nextUrl(activity));
        // The GMBannerAd stub renders a TextView reading "广告 " plus its ad unit id, so this checks
        // which unit id the fragment passes to the SDK.
        assertEquals("广告 948201337", ((TextView) home.rec_item_banner.getChildAt(0)).getText().toString());
        home.iv_close_banner.performClick();
        assertEquals(View.GONE, home.cv_banner.getVisibility());

        // Drops the first common ad from the live data. After the refresh the row is expected to
        // be hidden, and the wait also requires refreshing to have ended so the check is not made
        // mid-load.
        server.getData().getAsJsonArray("ad/common").remove(0);
        home.rec_item_refresh.autoRefresh();
        waitFor(() -> home.ll_three_banner.getVisibility() == View.GONE && !home.rec_item_refresh.isRefreshing());
    }

    @Test
    public void productCardsFollowTheirDataAndTheTabFollowsThePage() {
        start();
        // Child 0 of the product pager is taken as the first page's view.
        RecyclerView tb = home.rec_item_list_vp.getChildAt(0).findViewById(R.id.rv_list);
        waitFor(() -> tb.getChildCount() >= 2);
        View card = tb.getChildAt(0);
        TextView title = card.findViewById(R.id.product_title);
        // The badge is an ImageSpan over the title's first character. Robolectric's shadow records
        // the resource id the drawable was created from, and that id tells which platform badge it
        // is.
        ImageSpan badge = ((Spanned) title.getText()).getSpans(0, 1, ImageSpan.class)[0];
        assertEquals(R.drawable.text_tb, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_back).getVisibility());
        assertEquals("5元券", ((TextView) card.findViewById(R.id.product_coupon)).getText().toString());
        TextView marketPrice = card.findViewById(R.id.product_price_small);
        assertEquals("￥39.90", marketPrice.getText().toString());
        // The market price is expected to be struck through.
        assertTrue((marketPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("已售 1.2万", ((TextView) card.findViewById(R.id.tv_sale_count)).getText().toString());
        View plain = tb.getChildAt(1);
        // The second card has no coupon, so both its ll_back strip and its coupon label are
        // hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.ll_back).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.product_coupon).getVisibility());
        plain.performClick();
        assertEquals("https://item.example/tm/2", nextUrl(activity));

        // Tapping the other platform's tab moves the pager to page 1. The chosen title turns
        // #FF5353 and the other goes back to #4D4D4D.
        home.rec_item_pdd.performClick();
        assertEquals(1, home.rec_item_list_vp.getCurrentItem());
        assertEquals(Color.parseColor("#FF5353"), home.rec_item_pdd_title.getCurrentTextColor());
        assertEquals(Color.parseColor("#4D4D4D"), home.rec_item_tb_title.getCurrentTextColor());
        RecyclerView pdd = home.rec_item_list_vp.getChildAt(1).findViewById(R.id.rv_list);
        waitFor(() -> pdd.getChildCount() == 2);
        ImageSpan pddBadge = ((Spanned) ((TextView) pdd.getChildAt(0).findViewById(R.id.product_title)).getText()).getSpans(0, 1, ImageSpan.class)[0];
        assertEquals(R.drawable.text_pdd, shadowOf(pddBadge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void failedFirstLoadToasts() {
        server.broken.add("home/district");
        // start() is not used here because it waits for categories and the banner card, which a
        // failed load never gives.
        activity = StubHelper.startMain(0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The EasyHttp stub turns a non-2xx reply into an IOException whose message begins with
        // the status code, and the toast is expected to begin the same way.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("500"));
    }

    @Test
    public void initBannerShowsItsItemsOrHidesTheCard() {
        start();
        // The card is made the banner's parent, so its visibility shows whether initBanner hides
        // the banner's parent as well. An empty list is expected to hide both.
        CardView card = new CardView(activity);
        Banner banner = new Banner(activity);
        card.addView(banner);
        home.initBanner(Collections.singletonList(new BannerDataBean(R.drawable.text_tm)), banner);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(1, banner.getRealCount());
        home.initBanner(Collections.emptyList(), banner);
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
