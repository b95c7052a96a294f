/*
 * Supplies the WifiManager the warning view uses to check and enable Wi-Fi.
 */
package org.zennora.booster.range.extender.wifi;

import android.net.wifi.WifiManager;

public interface WifiProvider {
    WifiManager getWifiManager();
}
