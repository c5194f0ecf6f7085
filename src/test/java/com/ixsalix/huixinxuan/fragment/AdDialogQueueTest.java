/*
 * Tests the pop-up ads that MainActivity queues from the "ad/dialog" data. For each site only one
 * pop-up shows at a time, and each is reported with behavior "show". A click is reported and opens
 * its link while the pop-up stays; closing it or the end of its time moves the queue on; a failed
 * report does not stop a pop-up. dialog finds an AdDialog by the end of its picture address, and
 * reported lists the appPopIds reported for one behavior, sorted so that the order of arrival does
 * not matter.
 */
package com.ixsalix.huixinxuan.fragment;

import static com.ixsalix.huixinxuan.StubHelper.nextUrl;
import static com.ixsalix.huixinxuan.StubHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.StubHelper;
import com.ixsalix.huixinxuan.activity.MainActivity;
import com.ixsalix.huixinxuan.widget.dialog.AdDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import server.StubServer;

/** Site 3 (mine) shows ad.png then goods.png; site 2 (rights) shows icon.png. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogQueueTest {
    private StubServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubHelper.startServer("stubs/server/data.json");
    }

    private AdDialog dialog(String pic) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Matching on the end of the address lets the test name just the file.
            if (fragment instanceof AdDialog && fragment.getArguments().getString("pic").endsWith(pic)) {
                return (AdDialog) fragment;
            }
        }
        return null;
    }

    private List<String> reported(String behavior) {
        return server.behaviors.stream().filter(report -> report.get("behavior").getAsString().equals(behavior))
                .map(report -> report.get("appPopId").getAsString()).sorted().collect(Collectors.toList());
    }

    @Test
    public void popUpsShowOneAtATimeAfterTheirReport() {
        // Gives the second "ad/dialog" entry a time of one second, which later closes goods.png
        // without a click.
        server.getData().getAsJsonArray("ad/dialog").get(1).getAsJsonObject().addProperty("time", 1);
        activity = StubHelper.startMain(2);
        waitFor(() -> dialog("ad.png") != null && dialog("icon.png") != null);
        // The first pop-up of each site has been reported; goods.png, queued behind ad.png, has
        // not.
        assertEquals(Arrays.asList("201", "301"), reported("show"));
        JsonObject report = server.behaviors.stream().filter(r -> r.get("appPopId").getAsString().equals("301")).findFirst().get();
        assertEquals("https://h5.example/pop/301", report.get("link").getAsString());

        AdDialog first = dialog("ad.png");
        first.getView().findViewById(R.id.iv_ad).performClick();
        // The link opens asynchronously, so the test waits until an activity has been started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Arrays.asList("301"), reported("click"));
        assertEquals("https://h5.example/pop/301", nextUrl(activity));
        // A point click leaves the pop-up open.
        assertTrue(first.isAdded());

        first.getView().findViewById(R.id.tv_close).performClick();
        waitFor(() -> dialog("goods.png") != null);
        // Closing ad.png brings up goods.png, which is reported as 302.
        assertNull(dialog("ad.png"));
        assertEquals(Arrays.asList("201", "301", "302"), reported("show"));
        // the second one's time, a second, closes it, and the queue ends
        waitFor(() -> dialog("goods.png") == null);
        // No new report follows the timer, which shows that the queue ended.
        assertEquals(Arrays.asList("201", "301", "302"), reported("show"));
        // The other site's pop-up is untouched by this queue.
        assertTrue(dialog("icon.png").isAdded());
    }

    @Test
    public void failedReportStillShowsThePopUp() {
        // Makes the stub fail "ad/behavior" requests, so every report fails.
        server.broken.add("ad/behavior");
        activity = StubHelper.startMain(2);
        waitFor(() -> dialog("ad.png") != null && dialog("icon.png") != null);
    }
}
