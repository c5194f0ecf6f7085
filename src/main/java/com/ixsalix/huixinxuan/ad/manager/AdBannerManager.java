/*
 * Wraps one GMBannerAd from the ad SDK. The constructor stores the activity and both listeners;
 * loadAdWithCallback makes a new ad for a unit id, attaches the ad listener and starts loading
 * with the load callback; getBannerAd hands the ad to the caller; destroy releases it. The print
 * methods only log the last unit id given to loadAdWithCallback.
 */
package com.ixsalix.huixinxuan.ad.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

/**
 * Loads one banner of the ad SDK for an ad unit id and keeps it until destroy.
 */
public class AdBannerManager {
    private static final String TAG = "AdBannerManager";
    private Activity activity;
    private GMBannerAdLoadCallback loadCallback;
    private GMBannerAdListener adListener;
    private GMBannerAd bannerAd;
    private String adUnitId;

    public AdBannerManager(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener adListener) {
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.adListener = adListener;
    }

    public void loadAdWithCallback(String adUnitId) {
        this.adUnitId = adUnitId;
        // Each call makes a new ad object and replaces the reference held here.
        bannerAd = new GMBannerAd(activity, adUnitId);
        bannerAd.setAdBannerListener(adListener);
        bannerAd.loadAd(loadCallback);
    }

    public GMBannerAd getBannerAd() {
        return bannerAd;
    }

    public void printLoadFailAdnInfo() {
        Log.d(TAG, "banner load failed, ad unit " + adUnitId);
    }

    public void printLoadAdInfo() {
        Log.d(TAG, "banner loaded, ad unit " + adUnitId);
    }

    public void printShowAdInfo() {
        Log.d(TAG, "banner shown, ad unit " + adUnitId);
    }

    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            // Clearing the field makes a second destroy call do nothing, and getBannerAd returns
            // null afterwards.
            bannerAd = null;
        }
    }
}
