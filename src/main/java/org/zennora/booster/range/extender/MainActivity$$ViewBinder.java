/*
 * Butter Knife binder that looks up the drawer layout and navigation view by id, casts them and
 * stores them on MainActivity's fields, then nulls both fields again on unbind.
 */
package org.zennora.booster.range.extender;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder implements ViewBinder<MainActivity> {
  @Override public void bind(Finder finder, MainActivity target, Object source) {
    // findRequiredView fails with the quoted field description when the id is not in the layout,
    // instead of leaving the field null.
    target.mDrawer = finder.<DrawerLayout>castView(finder.<View>findRequiredView(source, R.id.drawer_layout, "field 'mDrawer'"), R.id.drawer_layout, "field 'mDrawer'");
    target.mNavView = finder.<NavigationView>castView(finder.<View>findRequiredView(source, R.id.navigation_view, "field 'mNavView'"), R.id.navigation_view, "field 'mNavView'");
  }

  @Override public void unbind(MainActivity target) {
    target.mDrawer = null;
    target.mNavView = null;
  }
}
