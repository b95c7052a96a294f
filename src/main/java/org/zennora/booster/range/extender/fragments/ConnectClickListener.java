/*
 * Forwards a click on the connect button to BoosterFragment.connectToWifi with the clicked view;
 * clicks arrive through the debouncing base class's doClick.
 */
package org.zennora.booster.range.extender.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConnectClickListener extends DebouncingOnClickListener {
  final BoosterFragment$$ViewBinder binder;
  final BoosterFragment fragment;

  ConnectClickListener(BoosterFragment$$ViewBinder viewBinder, BoosterFragment target) {
    binder = viewBinder;
    fragment = target;
  }

  @Override public void doClick(View view) {
    fragment.connectToWifi(view);
  }
}
