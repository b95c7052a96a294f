/*
 * Maps a card's view ID to the resources that describe one app: a package name string plus name,
 * description and icon resource IDs. The constructor looks up a four-entry array and reads it by
 * fixed position.
 */
package org.zennora.booster.range.extender.fragments;

import org.zennora.booster.range.extender.R;

class OurAppInfo {

	final OurAppsFragment fragment;

	public final String packageName;

	public final int nameRes;

	public final int descRes;

	public final int iconRes;

	public OurAppInfo(OurAppsFragment fragment, int cardId) {
		this.fragment = fragment;

		// Positions are fixed: 0 is the package name string, 1 the name, 2 the description and 3
		// the icon, and only index 0 is turned into text here.
		int[] appResources = getAppResources(cardId);
		packageName = fragment.getString(appResources[0]);
		nameRes = appResources[1];
		descRes = appResources[2];
		iconRes = appResources[3];

	}

	private int[] getAppResources(int cardId) {
		switch (cardId) {
		case R.id.our_app_cleaner_layout:
			return new int[]{
					R.string.our_apps_cleaner_pcg,
					R.string.our_apps_cleaner_name,
					R.string.our_apps_cleaner_desc,
					R.drawable.ic_our_apps_cleaner,
			};
		case R.id.our_app_scanner_layout:
			return new int[]{
					R.string.our_apps_scanner_pcg,
					R.string.our_apps_scanner_name,
					R.string.our_apps_scanner_desc,
					R.drawable.ic_our_apps_scanner,
			};
		case R.id.our_app_hacker_layout:
			return new int[]{
					R.string.our_apps_hacker_pcg,
					R.string.our_apps_hacker_name,
					R.string.our_apps_hacker_desc,
					R.drawable.ic_our_apps_hacker,
			};
		// An unknown card ID falls back to the cleaner entry, so construction does not fail on an
		// unexpected ID.
		default:
			return new int[]{
					R.string.our_apps_cleaner_pcg,
					R.string.our_apps_cleaner_name,
					R.string.our_apps_cleaner_desc,
					R.drawable.ic_our_apps_cleaner,
			};
		}
	}
}
