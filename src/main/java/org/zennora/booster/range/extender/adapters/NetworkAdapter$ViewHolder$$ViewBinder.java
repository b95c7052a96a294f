/*
 * Fills the view fields of a network list row holder from its item view, and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by its name and calls bind. So
 * each field name here must match a field in NetworkAdapter.ViewHolder, and each id must match a
 * view in the row layout.
 */
package org.zennora.booster.range.extender.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.zennora.booster.range.extender.R;

public class NetworkAdapter$ViewHolder$$ViewBinder implements ViewBinder<NetworkAdapter.ViewHolder> {

  public void bind(final Finder finder, final NetworkAdapter.ViewHolder target, Object source) {
    // findRequiredView fails with an exception naming the field if the id is missing; castView
    // then casts to the field's type, e.g. DonutProgress for mDonut.
    target.mTxTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTxTitle'"), R.id.title, "field 'mTxTitle'");
    target.mTxText1 = finder.castView(finder.findRequiredView(source, R.id.text1, "field 'mTxText1'"), R.id.text1, "field 'mTxText1'");
    target.mTxText2 = finder.castView(finder.findRequiredView(source, R.id.text2, "field 'mTxText2'"), R.id.text2, "field 'mTxText2'");
    target.mTxText3 = finder.castView(finder.findRequiredView(source, R.id.text3, "field 'mTxText3'"), R.id.text3, "field 'mTxText3'");
    target.mTxWifiStrength = finder.castView(finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxWifiStrength'"), R.id.wifi_strength, "field 'mTxWifiStrength'");
    target.mDonut = finder.castView(finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'"), R.id.donut_progress, "field 'mDonut'");
    target.mImgConnected = finder.castView(finder.findRequiredView(source, R.id.img_connected, "field 'mImgConnected'"), R.id.img_connected, "field 'mImgConnected'");
  }

  public void unbind(NetworkAdapter.ViewHolder target) {
    // Nulls every bound field so the holder keeps no view references after unbinding.
    target.mTxTitle = null;
    target.mTxText1 = null;
    target.mTxText2 = null;
    target.mTxText3 = null;
    target.mTxWifiStrength = null;
    target.mDonut = null;
    target.mImgConnected = null;
  }
}
