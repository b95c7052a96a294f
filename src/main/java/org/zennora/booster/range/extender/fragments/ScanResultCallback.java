package org.zennora.booster.range.extender.fragments;

import android.net.wifi.ScanResult;

/**
 * Receives a {@link ScanResult}.
 */
public interface ScanResultCallback extends WifiHost {
	/**
	 * Passes a scan result.
	 *
	 * @param result the scan result
	 */
	void onScanResult(ScanResult result);
}
