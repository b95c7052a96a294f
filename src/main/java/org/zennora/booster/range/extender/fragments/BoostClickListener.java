/*
 * Forwards a click on the view it is set on to BoosterFragment.boost, passing the clicked view;
 * Butter Knife's debouncing base class decides which clicks reach doClick.
 */
package org.zennora.booster.range.extender.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoostClickListener extends DebouncingOnClickListener {
  final BoosterFragment$$ViewBinder binder;
  final BoosterFragment fragment;

  BoostClickListener(BoosterFragment$$ViewBinder viewBinder, BoosterFragment target) {
    binder = viewBinder;
    fragment = target;
  }

  @Override public void doClick(View view) {
    fragment.boost(view);
  }
}
