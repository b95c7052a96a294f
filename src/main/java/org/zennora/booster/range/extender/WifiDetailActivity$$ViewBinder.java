/*
 * Butter Knife binder for WifiDetailActivity: bind finds six required views by id, casts each to
 * its field's type and stores it on the activity, and unbind nulls all six fields.
 */
package org.zennora.booster.range.extender;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.github.lzyzsd.circleprogress.DonutProgress;

public class WifiDetailActivity$$ViewBinder implements ViewBinder<WifiDetailActivity> {
  @Override public void bind(Finder finder, WifiDetailActivity target, Object source) {
    // Each call pairs a resource id with a field description that appears in the error if the view
    // is missing or has the wrong type. Names and types here must stay in step with the @Bind
    // fields in WifiDetailActivity.
    target.mDonut = finder.<DonutProgress>castView(finder.<View>findRequiredView(source, R.id.donut_progress, "field 'mDonut'"), R.id.donut_progress, "field 'mDonut'");
    target.mRecyclerView = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTxPercentage = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.wifi_strength, "field 'mTxPercentage'"), R.id.wifi_strength, "field 'mTxPercentage'");
    target.mTxDBm = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.wifi_strength_dbm, "field 'mTxDBm'"), R.id.wifi_strength_dbm, "field 'mTxDBm'");
    target.mTxNetworkLost = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.network_lost, "field 'mTxNetworkLost'"), R.id.network_lost, "field 'mTxNetworkLost'");
    target.mDonutLayout = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.donut_layout, "field 'mDonutLayout'"), R.id.donut_layout, "field 'mDonutLayout'");
  }

  /**
   * Clearing every bound field means the activity no longer holds references to its views.
   */
  @Override public void unbind(WifiDetailActivity target) {
    target.mDonut = null;
    target.mRecyclerView = null;
    target.mTxPercentage = null;
    target.mTxDBm = null;
    target.mTxNetworkLost = null;
    target.mDonutLayout = null;
  }
}
