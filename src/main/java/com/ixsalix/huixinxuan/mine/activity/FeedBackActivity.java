/*
 * Reuses BrowserActivity's onCreate unchanged; only the starter differs, filling the "url" extra
 * with Constant.FEED_BACK_URL.
 */
package com.ixsalix.huixinxuan.mine.activity;

import android.content.Intent;

import com.ixsalix.huixinxuan.activity.BrowserActivity;
import com.ixsalix.huixinxuan.base.BaseActivity;
import com.ixsalix.huixinxuan.utils.Constant;

/**
 * The feedback H5 page, shown as BrowserActivity shows a page.
 */
public class FeedBackActivity extends BrowserActivity {

    public static void startFeedBackActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class).putExtra("url", Constant.FEED_BACK_URL));
    }
}
