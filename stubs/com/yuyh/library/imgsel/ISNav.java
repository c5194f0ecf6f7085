/*
 * Stand-in for the image selector library, which no registry here serves: opens ISListActivity
 * for a result.
 */
package com.yuyh.library.imgsel;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISListConfig;

public final class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void toListActivity(Fragment fragment, ISListConfig config, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ISListActivity.class).putExtra("config", config), requestCode);
    }
}
