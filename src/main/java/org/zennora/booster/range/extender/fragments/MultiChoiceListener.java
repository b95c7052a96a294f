/*
 * Saves the networks picked in a multi-choice dialog through the chart fragment's selection store,
 * passing the chosen indices along with the item array they index into.
 */
package org.zennora.booster.range.extender.fragments;

import com.afollestad.materialdialogs.MaterialDialog;

class MultiChoiceListener implements MaterialDialog.ListCallbackMultiChoice {

	final ChartFragment fragment;

	final String[] items;

	MultiChoiceListener(ChartFragment fragment, String[] items) {
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public boolean onSelection(MaterialDialog dialog,
	                           Integer[] which,
	                           CharSequence[] text) {
		fragment.selectionStore.saveSelectedNetworks(which, items);
		// Returning true lets the dialog accept the selection.
		return true;
	}
}
