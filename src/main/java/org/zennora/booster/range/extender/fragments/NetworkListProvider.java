package org.zennora.booster.range.extender.fragments;

import org.zennora.booster.range.extender.wifi.NetworkList;

/**
 * Provides access to a {@link NetworkList}.
 */
public interface NetworkListProvider extends WifiHost {
	/**
	 * Returns the NetworkList this host exposes, in addition to the WifiHost contract.
	 */
	NetworkList getNetworkList();
}
