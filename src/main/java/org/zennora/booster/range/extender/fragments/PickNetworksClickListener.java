/*
 * Forwards a debounced click on the pick-networks button to ChartFragment.onBtnPickNetworksClick
 * with the clicked view, keeping the binder alongside its target.
 */
package org.zennora.booster.range.extender.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickNetworksClickListener extends DebouncingOnClickListener {
  final ChartFragment$$ViewBinder binder;
  final ChartFragment fragment;

  PickNetworksClickListener(ChartFragment$$ViewBinder viewBinder, ChartFragment target) {
    binder = viewBinder;
    fragment = target;
  }

  @Override public void doClick(View view) {
    fragment.onBtnPickNetworksClick(view);
  }
}
