/*
 * Supplies the four pages of a view pager, in order booster, network list, signal chart and an
 * apps page, with a title for each from string resources. FragmentPagerAdapter calls getItem only
 * when a page has no fragment yet. The getters for the list and chart pages instead look up the
 * fragment the pager already added, using the tag it gives each page, so callers can reach live
 * pages without keeping their own references.
 */
package org.zennora.booster.range.extender.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import org.zennora.booster.range.extender.R;
import org.zennora.booster.range.extender.fragments.BoosterFragment;
import org.zennora.booster.range.extender.fragments.ChartFragment;
import org.zennora.booster.range.extender.fragments.NetworkListFragment;
import org.zennora.booster.range.extender.fragments.OurAppsFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final FragmentManager fragmentManager;
    // used to find existing fragment
    private final int containerId;

    public MainPagerAdapter(AppCompatActivity activity, int containerId) {
        super(activity.getSupportFragmentManager());
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    public NetworkListFragment getNetworkListFragment() {
        // Position must match the case in getItem that builds this type; returns null if the pager
        // has not created that page yet.
        return (NetworkListFragment) findPageFragment(1);
    }

    public ChartFragment getChartFragment() {
        return (ChartFragment) findPageFragment(2);
    }

    private Fragment findPageFragment(int position) {
        // Matches the tag FragmentPagerAdapter gives the fragments it adds, so containerId must be
        // the pager's view id; e.g. container 7 and position 2 give "android:switcher:7:2".
        String name = String.format("android:switcher:%d:%d", containerId, position);
        return fragmentManager.findFragmentByTag(name);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Home - booster
                return BoosterFragment.newInstance();
            case 1:
                // list
                return NetworkListFragment.newInstance();
            case 2:
                // chart
                return ChartFragment.newInstance();
            case 3:
                return OurAppsFragment.newInstance();
        }
        // Reached only for positions outside 0 to 3, which getCount keeps the pager from asking
        // for.
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int resId = -1;
        switch (position) {
            case 0:
                resId = R.string.tab_title_booster;
                break;
            case 1:
                resId = R.string.tab_title_list;
                break;
            case 2:
                resId = R.string.tab_title_signals;
                break;
            case 3:
                resId = R.string.tab_title_our_apps;
                break;
        }
        // -1 marks a position with no title, for which null is returned.
        return resId != -1 ? context.getString(resId) : null;
    }


}
