/*
 * Checks how MainActivity starts against the stub server: the three bottom tabs and their
 * fragments, the consent dialog's two links and its agree and exit buttons, the state after the
 * activity is recreated, and that exit finishes the activity. setUp points the shared server at
 * the same data file before each test. The consent flag lives in the "mmkv" shared preferences,
 * which Robolectric resets for each test, so every test starts with the dialog showing.
 */
package com.ixsalix.huixinxuan.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.StubHelper;
import com.ixsalix.huixinxuan.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server is shared by every test in the process; startServer reloads its data file
        // each time.
        StubHelper.startServer("stubs/server/data.json");
    }

    @Test
    public void startShowsTheTabsAndAsksForConsentOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RadioGroup tabs = activity.findViewById(R.id.rg_tab);
        String[] titles = {"首页", "特权", "我的"};
        String[] tags = {"home", "categroy", "mine"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((RadioButton) tabs.getChildAt(i)).getText().toString());
            // At start only the first tab's fragment is visible.
            assertEquals(i == 0, fragmentManager.findFragmentByTag(tags[i]).isVisible());
        }
        tabs.check(2);
        shadowOf(getMainLooper()).idle();
        // Switching tabs hides the old fragment rather than removing it.
        assertTrue(fragmentManager.findFragmentByTag("home").isHidden());
        assertTrue(fragmentManager.findFragmentByTag("mine").isVisible());

        DialogFragment policy = (DialogFragment) fragmentManager.findFragmentByTag("policy");
        TextView content = policy.getDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Offsets 22 and 44 fall inside the two clickable phrases of the dialog text; the asserts
        // below show the first opens the privacy page and the second the agreement.
        text.getSpans(22, 23, ClickableSpan.class)[0].onClick(content);
        // This intent is taken before the second click, because getNextStartedActivity hands out
        // started intents in order and consumes them.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        text.getSpans(44, 45, ClickableSpan.class)[0].onClick(content);
        assertEquals(Constant.AGREEMENT_URL, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        assertEquals(Constant.SECRET_URL, privacy.getStringExtra("url"));
        // Starting BrowserActivity with that same intent checks that its WebView loads the "url"
        // extra.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, privacy).setup().get();
        WebView page = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Constant.SECRET_URL, shadowOf(page).getLastLoadedUrl());

        policy.getDialog().findViewById(R.id.tv_agree).performClick();
        shadowOf(getMainLooper()).idle();
        // Agreeing removes the dialog, and the fresh activity below shows that the consent was
        // stored.
        assertNull(fragmentManager.findFragmentByTag("policy"));
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(next.getSupportFragmentManager().findFragmentByTag("policy"));
    }

    @Test
    public void recreatedActivityShowsEachTabOnceAndTheConsentStillAgrees() {
        // recreate() takes the activity through its restore path; restored fragments must not be
        // added a second time, so each tag may appear only once.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        // Runs the pending fragment transactions before the tags are read.
        shadowOf(getMainLooper()).idle();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<String> tags = fragmentManager.getFragments().stream().map(Fragment::getTag).collect(Collectors.toList());
        for (String tag : new String[]{"home", "categroy", "mine", "policy"}) {
            assertEquals(1, Collections.frequency(tags, tag));
        }
        DialogFragment policy = (DialogFragment) fragmentManager.findFragmentByTag("policy");
        policy.getDialog().findViewById(R.id.tv_agree).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(fragmentManager.findFragmentByTag("policy"));
        // The recreated dialog's agree button still writes the flag.
        assertTrue(activity.getSharedPreferences("mmkv", 0).getBoolean(Constant.MMKV_IS_SHOWED_AGREE_POLICY, false));
    }

    @Test
    public void exitFromTheConsentDialogFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment policy = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("policy");
        policy.getDialog().findViewById(R.id.tv_exit).performClick();
        // The exit click finishes the activity at once, with no looper idle needed.
        assertTrue(activity.isFinishing());
    }
}
