/*
 * Binds the title and value text views of a network info row holder, and clears them again.
 * ButterKnife.bind in that holder's constructor uses it, so names and ids must match the holder
 * and the row layout.
 */
package org.zennora.booster.range.extender.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.zennora.booster.range.extender.R;

public class NetworkInfoAdapter$ViewHolder$$ViewBinder implements ViewBinder<NetworkInfoAdapter.ViewHolder> {

  public void bind(final Finder finder, final NetworkInfoAdapter.ViewHolder target, Object source) {
    target.mTxTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTxTitle'"), R.id.title, "field 'mTxTitle'");
    target.mTxText = finder.castView(finder.findRequiredView(source, R.id.text, "field 'mTxText'"), R.id.text, "field 'mTxText'");
  }

  public void unbind(NetworkInfoAdapter.ViewHolder target) {
    target.mTxTitle = null;
    target.mTxText = null;
  }
}
