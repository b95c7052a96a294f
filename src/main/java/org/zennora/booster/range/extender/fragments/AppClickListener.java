/*
 * Opens the app named by a card's OurAppInfo when the card is tapped, using the hosting fragment's
 * activity as the launch context.
 */
package org.zennora.booster.range.extender.fragments;

import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import org.zennora.booster.range.extender.wifi.AppLauncher;

class AppClickListener implements View.OnClickListener {

	final OurAppsFragment fragment;

	final OurAppInfo appInfo;

	AppClickListener(OurAppsFragment fragment, OurAppInfo appInfo) {
		this.fragment = fragment;
		this.appInfo = appInfo;
	}

	@Override
	public void onClick(View v) {
		AppLauncher.launch(fragment.getActivity(), appInfo.packageName);
		// Logged after the launch call, with the package name stored under the "pcg" attribute
		// key.
		Answers.getInstance().logCustom(new CustomEvent("App opened")
				.putCustomAttribute("pcg", appInfo.packageName));
	}
}
