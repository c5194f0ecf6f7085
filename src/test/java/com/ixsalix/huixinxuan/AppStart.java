/*
 * Drives the whole app in Robolectric with native graphics on a 360x720dp xhdpi screen. It starts
 * MainActivity against the stub server, accepts the consent dialog when one shows, and then checks
 * each bottom tab in turn. After each switch, settle lets the network work finish, the visible
 * texts under fl_content are printed, and the whole window is drawn into a PNG. texts walks the
 * view tree depth first.
 */
package com.ixsalix.huixinxuan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixsalix.huixinxuan.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * The app's start (see README): the stub server with -Ddata (stubs/server/data.json by default),
 * then the launcher activity against it; prints the texts each tab shows and saves each tab as
 * target/tab-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubHelper.startServer(System.getProperty("data", "stubs/server/data.json"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the startup requests finish before the test looks for the dialog.
        settle(server);
        DialogFragment policy = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("policy");
        // There is no dialog when consent was given on an earlier launch.
        if (policy != null) {
            System.out.println("== consent dialog: " + texts(policy.getDialog().getWindow().getDecorView()));
            policy.getDialog().findViewById(R.id.tv_agree).performClick();
        }
        RadioGroup tabs = activity.findViewById(R.id.rg_tab);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Checks the radio button whose id is i.
            tabs.check(i);
            settle(server);
            View root = activity.getWindow().getDecorView();
            System.out.println("== tab " + ((RadioButton) tabs.getChildAt(i)).getText() + ": " + texts(activity.findViewById(R.id.fl_content)));
            // The bitmap takes the decor view's size; NATIVE graphics mode makes the draw produce
            // real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/tab-" + i + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Runs the main looper until the server has had no request for a second. */
    private static void settle(StubServer server) {
        // Single-element arrays let the lambda update these values, since a lambda can only
        // capture effectively final locals; starting at -1 makes the first poll count as a change
        // and start the quiet clock.
        int[] seen = {-1};
        long[] quietSince = {0};
        StubHelper.waitFor(() -> {
            if (server.requests.size() != seen[0]) {
                seen[0] = server.requests.size();
                quietSince[0] = System.currentTimeMillis();
            }
            // If the last new request was seen at 5000 ms, the wait ends after 6000 ms; steady
            // traffic still fails inside waitFor after ten seconds.
            return System.currentTimeMillis() - quietSince[0] > 1000;
        });
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView counts only if it is shown and its text is not empty; any other view is
        // searched only when it is a ViewGroup.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
