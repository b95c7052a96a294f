package org.zennora.booster.range.extender.wifi;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Receives every list of scan results that a {@link WifiScanner} reads.
 */
public interface ScanListener {
    void onNetworkListUpdated(List<ScanResult> scanResults);
}
