package org.zennora.booster.range.extender.wifi;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.zennora.booster.range.extender.R;

/**
 * Keeps one interstitial loaded and shows it when asked.
 */
public class AdManager {
    private final InterstitialAd interstitialAd;

    public AdManager(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.ad_unit_interstitial));
        reloadInterstitial();
    }

    public boolean isInterstitialReady(Context context) {
        return interstitialAd.isLoaded();
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void reloadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded interstitial when forced or when one is due, and loads one when none is
     * loaded. An ad shown from here only reloads when it closes.
     */
    public void showAds(Activity activity, boolean force) {
        if (!interstitialAd.isLoaded()) {
            reloadInterstitial();
        } else if (force || AppState.shouldShowInterstitial(activity)) {
            interstitialAd.setAdListener(new AdListener() {
                @Override public void onAdClosed() {
                    reloadInterstitial();
                }
            });
            interstitialAd.show();
        }
    }
}
