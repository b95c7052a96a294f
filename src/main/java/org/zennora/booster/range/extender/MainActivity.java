/*
 * Main screen that hosts a navigation drawer and a tabbed view pager fed by a WifiScanner. Each
 * scan batch reaches onNetworkListUpdated, which fills the list fragment and the shared
 * NetworkList and redraws the chart fragment only while its tab is selected. A ScanResult handed
 * to onScanResult either shows an interstitial first, with AdCloseListener opening the detail
 * screen afterwards, or opens WifiDetailActivity at once. The scanner is registered in onResume,
 * unregistered in onPause and released in onStop. Back presses close the drawer, then step tabs
 * leftwards, then lead to a double-press exit or a rating prompt.
 */
package org.zennora.booster.range.extender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.Tab;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import org.zennora.booster.range.extender.adapters.MainPagerAdapter;
import org.zennora.booster.range.extender.fragments.NetworkListFragment;
import org.zennora.booster.range.extender.fragments.NetworkListProvider;
import org.zennora.booster.range.extender.fragments.ScanResultCallback;
import org.zennora.booster.range.extender.wifi.AdManager;
import org.zennora.booster.range.extender.wifi.AppLauncher;
import org.zennora.booster.range.extender.wifi.AppState;
import org.zennora.booster.range.extender.wifi.NetworkList;
import org.zennora.booster.range.extender.wifi.ScanListener;
import org.zennora.booster.range.extender.wifi.WifiScanner;

public class MainActivity extends AppCompatActivity
        implements ScanListener, NetworkListProvider, ScanResultCallback {

    /**
     * Butter Knife needs these fields non-private; NavigationItemListener also reads mDrawer
     * directly.
     */
    @Bind(R.id.drawer_layout) DrawerLayout mDrawer;
    @Bind(R.id.navigation_view) NavigationView mNavView;

    private WifiScanner wifiScanner;
    private NetworkList networkList;
    private MainPagerAdapter tabPagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Keeps the network-detail snackbar to at most one showing per activity instance.
     */
    private boolean snackbarShown;
    /**
     * Package-private so AdCloseListener can reload the interstitial after it closes.
     */
    AdManager adManager;
    /**
     * Time of the press that last showed the exit toast; starting at zero means the first press
     * can never fall inside the 2500 ms window.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main);
        // Fills mDrawer and mNavView through MainActivity$$ViewBinder; setupDrawer then looks the
        // same views up again with findViewById.
        ButterKnife.bind(this);
        networkList = new NetworkList();
        // One scanner per activity instance; onResume, onPause and onStop drive it through
        // register, unregister and release.
        wifiScanner = new WifiScanner(700L, this);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        setupDrawer(myToolbar);
        setupViewPager();
        snackbarShown = false;
        adManager = new AdManager(this);
    }


    /**
     * Adds the drawer header and item listener, then builds the toolbar toggle; syncState sets the
     * toolbar icon to match the drawer's current open or closed state.
     */
    private void setupDrawer(Toolbar toolbar) {
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mNavView = (NavigationView) findViewById(R.id.navigation_view);
        mNavView.inflateHeaderView(R.layout.drawer_header);
        mNavView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        actionBarDrawerToggle.syncState();
    }

    /**
     * Runs the action for a drawer item id, and the result tells NavigationItemListener whether to
     * close the drawer. Feedback and rating return false and leave the drawer open; ads, licenses,
     * about and any unknown id return true.
     */
    boolean handleMenuItem(int id) {
        switch (id) {
            case R.id.action_feedback:
                AppLauncher.sendFeedback(this);
                return false;
            case R.id.action_rating:
                AppLauncher.rateApp(this);
                return false;
            case R.id.action_ads:
                adManager.showAds(this, true);
                break;
            case R.id.action_license:
                AppLauncher.showLicenses(this);
                break;
            case R.id.action_about:
                AppLauncher.showAbout(this);
                break;
        }
        return true;
    }

    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.container);
        // With a limit of 4, the pager keeps up to four pages on each side of the current one
        // alive, so tab fragments survive tab switches.
        viewPager.setOffscreenPageLimit(4);
        tabPagerAdapter = new MainPagerAdapter(this, viewPager.getId());
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Tab positions follow the adapter's page order; onNetworkListUpdated treats position 1 as
        // the network list and 2 as the chart.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar item shows ads the same way as the drawer's ads item.
        if (item.getItemId() == R.id.action_recommended_apps) {
            adManager.showAds(this, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNetworkListUpdated(List<ScanResult> scanResults) {
        int position = tabLayout.getSelectedTabPosition();
        updateListFragment(scanResults, position == 1);
        updateDetailFragment(scanResults, position == 2);
    }

    /**
     * Refreshes the list when its tab is showing, or when it holds no networks yet, so it is
     * filled by the first results even off-screen. The hint snackbar appears only while the list
     * tab is selected.
     */
    private void updateListFragment(List<ScanResult> scanResults, boolean tabSelected) {
        NetworkListFragment listFragment = tabPagerAdapter.getNetworkListFragment();
        // A null fragment means this batch is skipped for the list.
        if (listFragment != null) {
            if (tabSelected || listFragment.getNetworkCount() == 0) {
                tabPagerAdapter.getNetworkListFragment().showNetworks(scanResults);
                if (!snackbarShown && tabSelected) {
                    snackbarShown = true;
                    Snackbar.make(viewPager, R.string.network_detail_info, Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    private void updateDetailFragment(List<ScanResult> scanResults, boolean tabSelected) {
        // networkList.update runs for every batch; its second argument is true exactly when the
        // chart will not be drawn this time.
        boolean fragmentIsShown = tabPagerAdapter.getChartFragment() != null && tabSelected;
        networkList.update(scanResults, !fragmentIsShown);
        if (fragmentIsShown) {
            // The chart reads the shared networkList, so the update above must come first.
            tabPagerAdapter.getChartFragment().showChartData(networkList);
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerVisible(mNavView)) {
            mDrawer.closeDrawers();
        } else {
            int current = tabLayout.getSelectedTabPosition();
            if (current > 0) {
                Tab tab = tabLayout.getTabAt(current - 1);
                if (tab != null) {
                    tab.select();
                }
            } else {
                handleBackPress();
            }
        }
    }

    /**
     * Exits on a second press within 2500 ms of the toast. If the toast showed at t=10000, a press
     * at 11500 differs by 1500 and calls super.onBackPressed, while one at 13000 differs by 3000
     * and shows the toast again. When a rating is due the dialog replaces the toast and
     * lastBackPressTime is left unchanged.
     */
    private void handleBackPress() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime <= 2500) {
            super.onBackPressed();
        } else {
            if (AppState.shouldAskForRating(this)) {
                showRatingDialog();
            } else {
                Toast.makeText(this, R.string.toast_back_again_to_exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = now;
            }
        }
    }

    /**
     * The positive button records the rating and opens the rating flow but keeps the activity
     * open; the negative button and cancelling both finish it.
     */
    private void showRatingDialog() {
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.ic_star_48dp)
                .title(R.string.dlg_rating_title)
                .content(R.string.dlg_rating_text)
                .positiveText(R.string.dlg_ration_btn_pos)
                .negativeText(R.string.dlg_ration_btn_neg)
                .onPositive(new PositiveRateCallback(this))
                .onNegative(new NegativeExitCallback(this))
                .cancelListener(new CancelExitListener(this))
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scan results are delivered only while the activity is in the foreground; onPause undoes
        // this.
        wifiScanner.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wifiScanner.unregister(this);
    }

    @Override
    protected void onStop() {
        wifiScanner.release();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 137 with a first grant result of PERMISSION_GRANTED starts a scan; a
        // denial or an empty result array does nothing.
        if (requestCode == 137 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            wifiScanner.startScan(this);
        }
    }

    @Override
    public void onScanResult(ScanResult scanResult) {
        // When an interstitial is loaded and AppState says one is due, the detail screen opens
        // only after the ad closes; otherwise it opens at once.
        if (adManager.isInterstitialReady(this) && AppState.shouldShowInterstitial(this)) {
            InterstitialAd interstitialAd = adManager.getInterstitialAd();
            // A new listener per call ties this scan result to the ad's close, replacing any
            // listener set earlier on the same ad.
            interstitialAd.setAdListener(new AdCloseListener(this, scanResult));
            interstitialAd.show();
        } else {
            openWifiDetail(scanResult);
        }
    }

    /**
     * Called directly and from AdCloseListener; the extra key must match the one
     * WifiDetailActivity reads from its intent and saved state.
     */
    final void openWifiDetail(ScanResult scanResult) {
        Intent intent = new Intent(this, WifiDetailActivity.class);
        intent.putExtra("wifi_detail_scan_result", scanResult);
        startActivity(intent);
    }

    @Override
    public WifiManager getWifiManager() {
        return wifiScanner.getWifiManager();
    }

    @Override
    public NetworkList getNetworkList() {
        return networkList;
    }

    @Override
    public void rescan() {
        wifiScanner.startScan(this);
    }

    @Override
    public void showInterstitialAd() {
        adManager.showAds(this, false);
    }

    @Override
    public void registerReceiverSafely(BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public void unregisterReceiverSafely(BroadcastReceiver receiver) {
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
