/*
 * Binds NetworkListFragment's recycler view by resource id, failing when the layout lacks it;
 * unbind clears that field so the fragment drops the view.
 */
package org.zennora.booster.range.extender.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import org.zennora.booster.range.extender.R;

public class NetworkListFragment$$ViewBinder implements ButterKnife.ViewBinder<NetworkListFragment> {
  @Override public void bind(final Finder finder, final NetworkListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(NetworkListFragment target) {
    target.mRecyclerView = null;
  }
}
