/*
 * Exercises the mine tab against the stub server: the profile and vip state, the wallet figures
 * and the pages they open, the tool grid and refreshing it, the banner, picking and uploading an
 * avatar, denied permissions, and failed loads. start opens MainActivity on tab 2 and waits until
 * the coins, the tools and the banner are all in, because each part fills from its own request.
 * requests counts the server's logged requests that match one exact string such as "GET
 * user/wallet". The tests read MineFragment's fields directly, and they change the server's data
 * between steps to make the fragment reload.
 */
package com.ixsalix.huixinxuan.fragment;

import static android.os.Looper.getMainLooper;
import static com.ixsalix.huixinxuan.StubHelper.nextUrl;
import static com.ixsalix.huixinxuan.StubHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.StubHelper;
import com.ixsalix.huixinxuan.activity.MainActivity;
import com.ixsalix.huixinxuan.base.BaseApplication;
import com.ixsalix.huixinxuan.mine.activity.CoinDetailActivity;
import com.ixsalix.huixinxuan.mine.activity.FeedBackActivity;
import com.ixsalix.huixinxuan.utils.Constant;
import com.yuyh.library.imgsel.ISListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

/** Real bitmaps, so that the picked avatar is really cropped and scaled. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest {
    private StubServer server;
    private MainActivity activity;
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        // Points the shared server at the data file again before each test.
        server = StubHelper.startServer("stubs/server/data.json");
    }

    private void start() {
        // Index 2 is the tab whose fragment is tagged "mine".
        activity = StubHelper.startMain(2);
        mine = (MineFragment) activity.getSupportFragmentManager().findFragmentByTag("mine");
        // Waiting for only one of these could let the test read a part that has not loaded yet.
        waitFor(() -> mine.tv_coin.getText().length() > 0 && mine.mine_tool.getChildCount() > 0 && mine.cv_banner.getVisibility() == View.VISIBLE);
    }

    /**
     * Only exact matches count, so "GET ad/common?type=2" does not count other queries.
     */
    private long requests(String request) {
        return server.requests.stream().filter(request::equals).count();
    }

    @Test
    public void profileFollowsVip() {
        start();
        assertEquals("小新", mine.mine_mobile.getText().toString());
        assertEquals(View.VISIBLE, mine.mine_open.getVisibility());
        assertEquals(R.drawable.normal_member, shadowOf(mine.mine_status.getDrawable()).getCreatedFromResId());
        assertEquals("c1001", BaseApplication.getInstance().getUserInfo().getChannelCode());

        // After vip is set on the server, leaving the tab and coming back fetches user/info again;
        // the test then waits until the open control hides.
        server.getData().getAsJsonObject("user/info").addProperty("vip", true);
        RadioGroup tabs = activity.findViewById(R.id.rg_tab);
        tabs.check(0);
        tabs.check(2);
        waitFor(() -> mine.mine_open.getVisibility() == View.GONE);
        assertEquals(R.drawable.vip_member, shadowOf(mine.mine_status.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.mine_is_vip, shadowOf(mine.mine_vip_con.getBackground()).getCreatedFromResId());
    }

    @Test
    public void walletShowsItsFiguresAndOpensItsPages() {
        start();
        assertEquals("12.50", mine.tv_red_wallet.getText().toString());
        assertEquals("3.20", mine.tv_back_wallet.getText().toString());
        assertEquals("5.40", mine.tv_wait_back.getText().toString());
        assertEquals("860", mine.tv_coin.getText().toString());
        mine.ll_wallet_more.performClick();
        // The wallet-more control opens FeedBackActivity and passes the feedback address in "url".
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(Constant.FEED_BACK_URL, feedback.getStringExtra("url"));
        mine.mine_open.performClick();
        assertEquals(Constant.BUY_VIP_URL, nextUrl(activity));

        mine.ll_coin.performClick();
        // Starts CoinDetailActivity with the intent that the coin row launched, so its list can be
        // checked.
        Activity coinDetail = Robolectric.buildActivity(CoinDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView coins = (ListView) ((ViewGroup) coinDetail.findViewById(android.R.id.content)).getChildAt(0);
        // The adapter appears only after the user/coin reply has arrived.
        waitFor(() -> coins.getAdapter() != null);
        assertEquals(3, coins.getAdapter().getCount());
        // Each row joins the title, the coin and the time with two spaces.
        assertEquals("每日签到  +10  2026-12-10 08:30", coins.getAdapter().getItem(0));
    }

    @Test
    public void toolsOpenTheirLinksAndRefreshKeepsThemOnce() {
        start();
        assertEquals(5, mine.mine_tool.getChildCount());
        mine.mine_tool.getChildAt(0).performClick();
        // A tool with an http link opens it as the "url" extra.
        assertEquals("https://h5.example/myOrder", nextUrl(activity));
        mine.mine_tool.getChildAt(2).performClick();
        // The third tool's link leads to no page, so a not-found toast shows.
        assertEquals("页面未找到！", ShadowToast.getTextOfLatestToast());

        // After one tool is removed, the refresh must leave four children and not add to the old
        // five.
        server.getData().getAsJsonArray("user/tools").remove(4);
        mine.srl_refresh.autoRefresh();
        waitFor(() -> mine.mine_tool.getChildCount() == 4 && !mine.srl_refresh.isRefreshing());
        // One ad/common request comes at the start and one more comes from the refresh.
        assertEquals(2, requests("GET ad/common?type=2"));

        // An empty tools array hides the whole tool section.
        server.getData().add("user/tools", new JsonArray());
        mine.srl_refresh.autoRefresh();
        waitFor(() -> mine.mine_tool_con.getVisibility() == View.GONE);
    }

    @Test
    public void bannerShowsTheAdsAndOpensTheTappedOne() {
        start();
        // The stub data has two banner ads.
        assertEquals(2, mine.mine_banner.getRealCount());
        // The first child of the ViewPager2 is its RecyclerView, and a tap on the current page's
        // view opens that ad.
        RecyclerView pages = (RecyclerView) mine.mine_banner.getViewPager2().getChildAt(0);
        pages.getLayoutManager().findViewByPosition(mine.mine_banner.getCurrentItem()).performClick();
        assertEquals("https://h5.example/act/vip", nextUrl(activity));
    }

    @Test
    public void pickedAvatarIsUploadedAndBecomesTheUsersAvatar() throws Exception {
        start();
        // The picker lists this 300x200 PNG from the public pictures folder.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both permissions are granted, so the avatar click goes straight to the picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        mine.mine_avatar.performClick();
        // Idling lets the permission check run and the picker start.
        shadowOf(getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, pick).setup().get();
        // The picker's image list is the second child of its root layout.
        ListView images = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("me.png", images.getAdapter().getItem(0));
        shadowOf(images).performItemClick(0);
        // Counting before the result lets the test notice the wallet reload that follows the
        // upload.
        long walletLoads = requests("GET user/wallet");
        // Hands the picker's result back to the main activity, as the system would.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // A new user/wallet request marks the end of the upload-and-change flow.
        waitFor(() -> requests("GET user/wallet") > walletLoads);
        String avatar = server.getData().getAsJsonObject("user/info").get("avatar").getAsString();
        assertEquals(avatar, BaseApplication.getInstance().getUserInfo().getAvatar());
        // The file name after the last slash of the avatar address finds the stored upload.
        byte[] upload = server.getUpload(avatar.substring(avatar.lastIndexOf('/') + 1));
        Bitmap uploaded = BitmapFactory.decodeByteArray(upload, 0, upload.length);
        // The 300x200 picture comes back as 200x200.
        assertEquals(200, uploaded.getWidth());
        assertEquals(200, uploaded.getHeight());
    }

    @Test
    public void deniedPermissionsToastAndOpenNoPicker() {
        start();
        mine.mine_avatar.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both of the requested permissions are denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请先同意使用拍照和读取设备存储的权限", ShadowToast.getTextOfLatestToast());
        // the permission request is the only activity started for a result
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // After the permission request no other activity was started for a result, so no picker
        // opened.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void failedLoadsToastAndEndTheRefresh() {
        // The stub fails user/info, and the toast starts with the 500 error code.
        server.broken.add("user/info");
        activity = StubHelper.startMain(2);
        mine = (MineFragment) activity.getSupportFragmentManager().findFragmentByTag("mine");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("500"));
        // ad/common is asked once at the start and once by the refresh, which then waits for user/info
        mine.srl_refresh.autoRefresh();
        // The refresh must end even though user/info keeps failing.
        waitFor(() -> requests("GET ad/common?type=2") == 2 && !mine.srl_refresh.isRefreshing());
    }
}
