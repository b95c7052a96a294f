/*
 * Shows the current Wi-Fi connection and its signal strength, and runs a timed boost of the
 * connection. Network state is refreshed on resume and on each system network state broadcast,
 * while a Handler chain polls the signal every 1.5 s between onResume and onStop. A boost shows a
 * non-cancelable progress dialog, asks the Wi-Fi manager to reassociate, and schedules a rescan
 * and a timeout. The boost ends at most once through finishBoost: as a success on timeout, or as a
 * failure on Cancel or a lost connection. The activity must implement WifiHost, which supplies the
 * Wi-Fi manager, a context, receiver registration and rescans.
 */
package org.zennora.booster.range.extender.fragments;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.circleprogress.DonutProgress;

import org.zennora.booster.range.extender.R;
import org.zennora.booster.range.extender.adapters.NetworkInfoAdapter;
import org.zennora.booster.range.extender.wifi.DividerDecoration;
import org.zennora.booster.range.extender.wifi.ViewUtils;
import org.zennora.booster.range.extender.wifi.WifiUtils;

public class BoosterFragment extends Fragment {
    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.current_network) TextView mTxCurrentNetwork;
    @Bind(R.id.wifi_strength) TextView mTxWifiStrength;
    @Bind(R.id.donut_progress) DonutProgress mDonut;
    @Bind(R.id.img_no_wifi) ImageView mImgNoWifi;
    @Bind(R.id.layout_connected) LinearLayout mLayoutConnected;
    @Bind(R.id.layout_not_connected) LinearLayout mLayoutNotConnected;

    /**
     * Bound to the looper of the thread that constructs the fragment; it carries both the poll
     * chain and the boost timeout, so each can be removed by reference.
     */
    final Handler handler = new Handler();

    /**
     * Read by SignalPollRunnable before each poll; while false the chain stops reposting itself.
     */
    boolean polling;
    /**
     * Set from the activity in onAttach and cleared in onDetach; code that can run after detach
     * checks it for null.
     */
    WifiHost host;
    private NetworkInfoAdapter adapter;
    /**
     * Non-null only while a boost is running; onResume tests it.
     */
    MaterialDialog dialog;

    public static BoosterFragment newInstance() {
        return new BoosterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booster, container, false);
        // Binding must come before initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        mRecyclerView.addItemDecoration(new DividerDecoration(getSafeContext(), null));
        adapter = new NetworkInfoAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_connect) public void connectToWifi(View view) {
        // Turns Wi-Fi on when a manager is available, then opens the system Wi-Fi settings screen;
        // the settings screen opens even when there is no manager.
        WifiManager wManager = host.getWifiManager();
        if (wManager != null) wManager.setWifiEnabled(true);

        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);

    }
    @OnClick(R.id.btn_boost) public void boost(View view) {
        // The dialog is created first because finishBoost does nothing while dialog is null. The
        // 19.5 s timeout then reports success unless Cancel or a lost connection ends the boost
        // earlier.
        showBoostDialog();
        handler.postDelayed(boostTimeoutRunnable, 19500);
        // boost
        host.getWifiManager().reassociate();
        if (host != null) {
            // The rescan runs 1.5 s later on a separate Handler, so onDetach does not remove it;
            // RescanRunnable checks host itself instead.
            new Handler().postDelayed(new RescanRunnable(this), 1500);
        }
    }
    private void showBoostDialog() {
        // Not cancelable, so the back key and outside touches do not close it; only Cancel, the
        // timeout or a disconnection broadcast end the boost.
        dialog = new MaterialDialog.Builder(getSafeContext())
                .title(R.string.dlg_boost_title)
                .content(R.string.dlg_boost_text)
                .progress(true, 0)
                .cancelable(false)
                .negativeText(R.string.dlg_cancel)
                .onNegative(new NegativeButtonCallback(this))
                .build();
        dialog.show();
    }

    /**
     * Ends a boost at most once: dialog is set to null in finally even if dismiss throws, so later
     * calls see null and show no second result. Removing the timeout keeps it from firing after
     * Cancel or a disconnection.
     */
    final void finishBoost(boolean success) {
        if (dialog != null) {
            try { dialog.dismiss(); } catch (Exception ex) { ex.printStackTrace(); }
            finally { dialog = null; }
            handler.removeCallbacks(boostTimeoutRunnable);
            new MaterialDialog.Builder(getSafeContext())
                    .iconRes(success ? R.drawable.ic_check_black_48dp : R.drawable.ic_cancel_black_48dp)
                    .title(success ? R.string.dlg_boosted_title : R.string.dlg_not_boosted_title)
                    .content(success ? R.string.dlg_boosted_text : R.string.dlg_not_boosted_text)
                    .positiveText(R.string.dlg_ok)
                    .show();
        }
    }

    private Context getSafeContext() {
        return getContext() == null ? host.getContext() : getContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a boost is running, so a resume during a boost does not redraw the
        // connection view; the receiver registered next still refreshes it on each state change.
        if (dialog == null) refreshNetworkState();
        host.registerReceiverSafely(wifiStateReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // Must be true before the first poll runs, since SignalPollRunnable does nothing while it
        // is false.
        polling = true;
        // The first poll comes 1.5 s after resume, and SignalPollRunnable reposts itself at
        // the same interval. A pause without a stop left the old chain queued; it is replaced.
        handler.removeCallbacks(pollRunnable);
        handler.postDelayed(pollRunnable, 1500);
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume; polling carries on until onStop.
        host.unregisterReceiverSafely(wifiStateReceiver);
        super.onPause();
    }

    @Override
    public void onStop() {
        polling = false;
        handler.removeCallbacks(pollRunnable);
        super.onStop();
    }

    /**
     * Returns whether a usable connection exists and switches the layout either way; when
     * connected it also fills the adapter, the SSID label and the donut without animation.
     */
    final boolean refreshNetworkState() {
        WifiInfo wInfo = currentWifiInfo();
        boolean connected = wInfo != null;
        showConnected(connected);
        if (connected) {
            adapter.updateWifiInfo(getSafeContext(), wInfo);
            mTxCurrentNetwork.setText(wInfo.getSSID());
            updateSignal(wInfo.getRssi(), false);
        }
        return connected;
    }

    final void pollSignal() {
        WifiInfo wInfo = currentWifiInfo();
        // With no connection the reading falls back to -100 dBm, so the donut and adapter move to
        // the value WifiUtils gives for that level rather than keeping the last reading.
        int signalStrength = wInfo == null ? -100 : wInfo.getRssi();
        updateSignal(signalStrength, true);
        adapter.updateSignal(signalStrength);
    }

    private void showConnected(boolean connected) {
        ViewUtils.setVisible(mLayoutConnected, connected);
        ViewUtils.setVisible(mRecyclerView, connected);
        ViewUtils.setVisible(mLayoutNotConnected, !connected);
        ViewUtils.setVisible(mImgNoWifi, !connected);
    }

    /**
     * Example: if WifiUtils maps a reading to 60 while the donut shows 40, the animated path
     * counts from 40 to 60 over 300 ms, while the text shows 60 at once.
     */
    private void updateSignal(int signalStrength, boolean animate) {
        int signalPercentage = WifiUtils.getSignalPercent(signalStrength);
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofInt(mDonut.getProgress(), signalPercentage);
            animator.setDuration(300);
            animator.addUpdateListener(new DonutAnimationListener(this));
            animator.start();
        } else {
            mDonut.setProgress(signalPercentage);
        }
        mTxWifiStrength.setText(String.valueOf(signalPercentage));
    }

    final WifiInfo currentWifiInfo() {
        return host == null ? null : getActiveWifiInfo(host.getWifiManager());
    }

    /**
     * Static so NetworkListFragment can use it too. Returns null unless the manager reports an
     * info with a non-empty SSID and a non-zero IP address, so an info whose address is 0 counts
     * as not connected.
     */
    public static WifiInfo getActiveWifiInfo(WifiManager wifiManager) {
        if (wifiManager == null) return null;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo != null && wifiInfo.getSSID() != null && !wifiInfo.getSSID().isEmpty() &&
                wifiInfo.getIpAddress() != 0 ? wifiInfo : null;
    }

    private final Runnable pollRunnable = new SignalPollRunnable(this);

    private final Runnable boostTimeoutRunnable = new BoostTimeoutRunnable(this);

    /**
     * Every network state change refreshes the view; a lost connection also ends a running boost
     * as failed, and finishBoost makes that a no-op when no boost is running.
     */
    private final BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            boolean connected = refreshNetworkState();
            if (!connected) finishBoost(false);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the activity does not implement WifiHost.
        host = (WifiHost) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A null host makes currentWifiInfo report no connection. A boost's pending result has no
        // screen left to show on.
        host = null;
        handler.removeCallbacks(boostTimeoutRunnable);
    }

}
