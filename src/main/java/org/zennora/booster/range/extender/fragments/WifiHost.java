/*
 * Contract the activity hosting BoosterFragment must meet: it supplies the Wi-Fi manager and a
 * context, registers and unregisters the state receiver, and triggers rescans and interstitial
 * ads.
 */
package org.zennora.booster.range.extender.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

public interface WifiHost {
    public WifiManager getWifiManager();
    public Context getContext();
    public void registerReceiverSafely(BroadcastReceiver receiver, IntentFilter filter);
    public void unregisterReceiverSafely(BroadcastReceiver receiver);
    public void rescan();
    public void showInterstitialAd();
}
