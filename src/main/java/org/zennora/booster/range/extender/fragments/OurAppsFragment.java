/*
 * Builds a screen of three app cards from one layout. Each card's icon, name and description come
 * from an OurAppInfo keyed by the card's view ID, and each card gets a click listener that opens
 * that app.
 */
package org.zennora.booster.range.extender.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.zennora.booster.range.extender.R;

/**
 * Show a list of our apps with an icon, the app name and a short description.
 */
public class OurAppsFragment extends Fragment {

	public static OurAppsFragment newInstance() {
		return new OurAppsFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_our_apps, container, false);

		// Each card needs one of the IDs OurAppInfo recognizes, because any other ID shows the
		// cleaner entry.
		setupAppCard(view.findViewById(R.id.our_app_cleaner_layout));
		setupAppCard(view.findViewById(R.id.our_app_scanner_layout));
		setupAppCard(view.findViewById(R.id.our_app_hacker_layout));

		return view;
	}

	private void setupAppCard(View card) {
		final OurAppInfo info = new OurAppInfo(this, card.getId());
		((ImageView) card.findViewById(R.id.our_app_icon)).setImageResource(info.iconRes);
		((TextView) card.findViewById(R.id.our_app_name)).setText(info.nameRes);
		((TextView) card.findViewById(R.id.our_app_desc)).setText(info.descRes);

		// The listener keeps this fragment so it can reach the activity when the card is tapped.
		card.setOnClickListener(new AppClickListener(this, info));
	}
}
