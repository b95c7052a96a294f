/*
 * Binds ChartFragment's chart and its connected-state layout by resource id, each required to
 * exist, and sends clicks on the pick-networks button to onBtnPickNetworksClick. unbind nulls the
 * two view fields but leaves the button's listener in place.
 */
package org.zennora.booster.range.extender.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import org.zennora.booster.range.extender.R;

public class ChartFragment$$ViewBinder implements ButterKnife.ViewBinder<ChartFragment> {
  @Override public void bind(final Finder finder, final ChartFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.chart_connected_layout, "field 'mChartLayout'");
    target.mChartLayout = finder.castView(view, R.id.chart_connected_layout, "field 'mChartLayout'");
    view = finder.findRequiredView(source, R.id.btn_pick_networks, "method 'onBtnPickNetworksClick'");
    view.setOnClickListener(new PickNetworksClickListener(this, target));
  }

  @Override public void unbind(ChartFragment target) {
    target.mChart = null;
    target.mChartLayout = null;
  }
}
