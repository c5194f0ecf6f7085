package com.ixsalix.huixinxuan;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.RadioGroup;

import com.ixsalix.huixinxuan.activity.MainActivity;
import com.ixsalix.huixinxuan.utils.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Shared by the tab tests: one stub server in this process, on a free port, serving a data file;
 * the app starts against it.
 */
public final class StubHelper {
    /**
     * One server per process, reused by every test on the same port.
     */
    private static StubServer server;

    /** The stub server, serving dataFile from now on; call it before the app starts. */
    public static StubServer startServer(String dataFile) throws IOException {
        if (server == null) {
            server = new StubServer(0, dataFile);
        } else {
            // Later calls reload the data into the running server instead of starting another.
            server.load(dataFile);
        }
        // The app takes its base URL from this property, so it must be set before the activity
        // starts.
        System.setProperty("api.url", server.getUrl());
        return server;
    }

    /** MainActivity started after the consent was given, showing the tab at index. */
    public static MainActivity startMain(int index) {
        // Marks the consent as given so the policy dialog stays closed; commit writes it before
        // the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("mmkv", Context.MODE_PRIVATE).edit()
                .putBoolean(Constant.MMKV_IS_SHOWED_AGREE_POLICY, true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.rg_tab)).check(index);
        // Runs the tab switch's pending work before returning.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper, and its clock with the real one, until condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // The real sleep gives the server's threads time to answer; idleFor then moves the
                // looper's clock on by the same amount.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The "url" extra of the activity that activity started last. */
    public static String nextUrl(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so the next call sees the one
        // after it.
        return shadowOf(activity).getNextStartedActivity().getStringExtra("url");
    }
}
