/*
 * Plain stand-in for the ad SDK's banner ad, which this project does not rebuild: for a non-empty
 * ad unit id it "loads" a placeholder view naming that id, and a tap on it reports onAdClicked;
 * an empty id fails to load.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

public class GMBannerAd {
    private final Activity activity;
    private final String adUnitId;
    private GMBannerAdListener listener;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub reports onAdLoaded before loadAd returns, while the SDK loads asynchronously.
     */
    public void loadAd(GMBannerAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new AdError(40001, "no ad unit id"));
            return;
        }
        TextView view = new TextView(activity);
        view.setText("广告 " + adUnitId);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        view.setBackgroundColor(Color.parseColor("#455A64"));
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> listener.onAdClicked());
        bannerView = view;
        callback.onAdLoaded();
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        bannerView = null;
    }
}
