/*
 * Gives WifiWarningView the Wi-Fi manager of ChartFragment's current NetworkListProvider, read on
 * each call, so it needs the fragment attached.
 */
package org.zennora.booster.range.extender.fragments;

import android.net.wifi.WifiManager;

import org.zennora.booster.range.extender.wifi.WifiProvider;

class ChartWifiProvider implements WifiProvider {
    final ChartFragment fragment;

    ChartWifiProvider(ChartFragment target) {
        fragment = target;
    }

    @Override public WifiManager getWifiManager() {
        return fragment.chartListener.getWifiManager();
    }
}
