/*
 * Robolectric tests that open the main activity through StubHelper.startMain(1), look up the
 * RightsFragment by tag and drive its lists against a StubServer loaded from a JSON data file.
 * Each test calls start() itself, so a test can first mark a server path as broken. The checks
 * cover the type menu on the left, the goods list on the right, the middle grid, error toasts,
 * pull-to-refresh and the search bar's offset as the app bar collapses. requests() counts the
 * server's logged requests so a test can tell which loads were repeated.
 */
package com.ixsalix.huixinxuan.fragment;

import static com.ixsalix.huixinxuan.StubHelper.nextUrl;
import static com.ixsalix.huixinxuan.StubHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.StubHelper;
import com.ixsalix.huixinxuan.activity.MainActivity;
import com.ixsalix.huixinxuan.utils.Constant;
import com.ixsalix.huixinxuan.utils.DensityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RightsFragmentTest {
    private StubServer server;
    private MainActivity activity;
    private RightsFragment rights;

    @Before
    public void setUp() throws Exception {
        // Runs before every test. Tests that need a failing path change server.broken before
        // calling start(), because start() triggers the first loads.
        server = StubHelper.startServer("stubs/server/data.json");
    }

    private void start() {
        activity = StubHelper.startMain(1);
        // The tag is spelled "categroy" as the fragment was added; a tag that doesn't match gives
        // null, and the wait below then throws NullPointerException.
        rights = (RightsFragment) activity.getSupportFragmentManager().findFragmentByTag("categroy");
        // Each test begins only after the left type menu has items.
        waitFor(() -> rights.rv_left.getAdapter().getItemCount() > 0);
    }

    private static View row(RecyclerView list, int position) {
        // Works only for rows that are laid out, because findViewHolderForAdapterPosition gives
        // null for a row that isn't bound, and this line then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private long requests(String request) {
        // Counts exact matches only, so the string must carry the method and query exactly as the
        // server logs them, e.g. "GET rights/goods?virtualGoodsTypeId=1".
        return server.requests.stream().filter(request::equals).count();
    }

    @Test
    public void typesFillTheRightGridAndOnlyANewTypeIsRequested() {
        start();
        waitFor(() -> rights.rv_right.getAdapter().getItemCount() == 3);
        assertEquals(5, rights.rv_middle_grid.getAdapter().getItemCount());
        // With row 0 chosen, the test expects its iv_choose to show and the row below it to show
        // iv_top_tag. After row 1 is chosen, row 0 above it shows iv_bottom_tag instead.
        assertEquals(View.VISIBLE, row(rights.rv_left, 0).findViewById(R.id.iv_choose).getVisibility());
        assertEquals(View.VISIBLE, row(rights.rv_left, 1).findViewById(R.id.iv_top_tag).getVisibility());
        assertEquals(View.GONE, row(rights.rv_right, 1).findViewById(R.id.tv_top_right).getVisibility());

        row(rights.rv_left, 1).performClick();
        waitFor(() -> rights.rv_right.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, row(rights.rv_left, 0).findViewById(R.id.iv_bottom_tag).getVisibility());
        row(rights.rv_right, 0).performClick();
        assertEquals(Constant.RIGHTS_DETAIL_URL + "?goodsId=2001", nextUrl(activity));
        // Re-clicking type 2, which is already chosen, must send nothing. Switching back to type 1
        // fetches it a second time, so type 2 stays at one request.
        row(rights.rv_left, 1).performClick();
        row(rights.rv_left, 0).performClick();
        waitFor(() -> requests("GET rights/goods?virtualGoodsTypeId=1") == 2);
        assertEquals(1, requests("GET rights/goods?virtualGoodsTypeId=2"));
        row(rights.rv_middle_grid, 0).performClick();
        assertEquals("https://h5.example/rights/video", nextUrl(activity));
        row(rights.rv_middle_grid, 2).performClick();
        // Grid item 2 is expected to have no page and to show the not-found toast instead.
        assertEquals("页面未找到！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedGridStillLoadsTheMenuAndRefreshRerunsTheChain() {
        // Breaks only the grid request. The menu must still load its three types while the grid's
        // failure shows a toast starting with the status code.
        server.broken.add("rights/grid");
        start();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("500"));
        assertEquals(3, rights.rv_left.getAdapter().getItemCount());

        server.broken.clear();
        // autoRefresh runs the refresh listener as a pull would. Type 1 then counts two requests,
        // one from the first load and one from the refresh, which shows that refresh reruns the
        // whole chain and not only the grid.
        rights.srl_vip.autoRefresh();
        waitFor(() -> rights.rv_middle_grid.getAdapter().getItemCount() == 5 && !rights.srl_vip.isRefreshing());
        assertEquals(2, requests("GET rights/goods?virtualGoodsTypeId=1"));
    }

    @Test
    public void searchBarFollowsTheAppBar() {
        start();
        int dp40 = DensityUtil.dip2px(activity, 40);
        assertEquals(dp40, ((ConstraintLayout.LayoutParams) rights.ll_top_logo.getLayoutParams()).topMargin);
        // With the app bar expanded, the search bar is expected at 80dp. Once it is collapsed
        // without animation, the bar moves to 40dp, the same as the logo's top margin.
        waitFor(() -> rights.cl_search.getTranslationY() == DensityUtil.dip2px(activity, 80));
        rights.appbar.setExpanded(false, false);
        waitFor(() -> rights.cl_search.getTranslationY() == dp40);
    }
}
