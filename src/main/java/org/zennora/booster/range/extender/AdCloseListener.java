/*
 * Interstitial ad listener that, once the ad closes, asks the ad manager to reload an interstitial
 * and then opens the detail screen for the scan result it holds.
 */
package org.zennora.booster.range.extender;

import android.net.wifi.ScanResult;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {

    final MainActivity activity;
    final ScanResult result;

    AdCloseListener(MainActivity activity, ScanResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onAdClosed() {
        activity.adManager.reloadInterstitial();
        activity.openWifiDetail(result);
    }
}
