// Small stand-in for the Google Mobile Ads SDK (no registry here serves it): fetches and shows
// nothing; loading only marks the ad ready and showing runs the close callback.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    // Nothing is fetched, so the unit id is not used.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "Interstitial shown");
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
