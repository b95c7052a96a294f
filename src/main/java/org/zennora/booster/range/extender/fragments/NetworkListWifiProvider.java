package org.zennora.booster.range.extender.fragments;

import android.net.wifi.WifiManager;

import org.zennora.booster.range.extender.wifi.WifiProvider;

/**
 * Implementation of {@link WifiProvider} that gets the {@link WifiManager}
 * through the {@link NetworkListFragment}.
 */
class NetworkListWifiProvider implements WifiProvider {

	final NetworkListFragment fragment;

	NetworkListWifiProvider(NetworkListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public WifiManager getWifiManager() {
		// Read through the fragment's listener on every call, so it always follows the listener
		// currently set.
		return fragment.listener.getWifiManager();
	}
}
