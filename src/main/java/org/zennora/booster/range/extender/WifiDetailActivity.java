/*
 * Detail screen for one Wi-Fi network, named by the ScanResult in its intent or restored from
 * saved state. It lists the network's attributes and shows its level both in dBm and as a percent
 * on an animated donut. It runs its own WifiScanner while resumed. Each scan batch is searched for
 * a result with the same BSSID and SSID: a match refreshes the signal views, and no match switches
 * to the network-lost text.
 */
package org.zennora.booster.range.extender;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.List;

import org.zennora.booster.range.extender.adapters.NetworkInfoAdapter;
import org.zennora.booster.range.extender.wifi.DividerDecoration;
import org.zennora.booster.range.extender.wifi.ScanListener;
import org.zennora.booster.range.extender.wifi.ViewUtils;
import org.zennora.booster.range.extender.wifi.WifiScanner;
import org.zennora.booster.range.extender.wifi.WifiUtils;

public class WifiDetailActivity extends AppCompatActivity implements ScanListener {

    @Bind(R.id.donut_progress) DonutProgress mDonut;
    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.wifi_strength) TextView mTxPercentage;
    @Bind(R.id.wifi_strength_dbm) TextView mTxDBm;
    @Bind(R.id.network_lost) TextView mTxNetworkLost;
    @Bind(R.id.donut_layout) RelativeLayout mDonutLayout;

    private ScanResult scanResult;
    private WifiScanner wifiScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_detail);
        Intent intent = getIntent();
        // The intent extra comes first and saved state is the fallback; with neither, the screen
        // finishes before any views are bound.
        scanResult = intent.getParcelableExtra("wifi_detail_scan_result");
        if (scanResult == null) {
            if (savedInstanceState != null) {
                scanResult = savedInstanceState.getParcelable("wifi_detail_scan_result");
            }
            if (scanResult == null) {
                finish();
                return;
            }
        }
        // Reached only once a ScanResult is known, so every later use of scanResult in this
        // activity has a value.
        ButterKnife.bind(this);
        ViewUtils.setupToolbar(this, R.id.toolbar, true, R.string.activity_wifi_detail_subtitle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(scanResult.SSID);
        }
        wifiScanner = new WifiScanner(400L, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, null));
        mRecyclerView.setAdapter(new NetworkInfoAdapter(this, scanResult));
        updateSignalViews(scanResult);
    }

    private void updateSignalViews(ScanResult scanResult) {
        mTxDBm.setText(String.format("%d dBm", scanResult.level));
        int percentage = WifiUtils.getSignalPercent(scanResult.level);
        mTxPercentage.setText(String.valueOf(percentage));
        // Animates over 200 ms from the donut's current value to the new percent, so scan updates
        // sweep rather than jump; DonutProgressUpdater applies each frame.
        ValueAnimator animator = ValueAnimator.ofInt(mDonut.getProgress(), percentage);
        animator.setDuration(200);
        animator.addUpdateListener(new DonutProgressUpdater(this));
        animator.start();
    }

    @Override
    public void onNetworkListUpdated(List<ScanResult> scanResults) {
        for (ScanResult scanResult : scanResults) {
            // BSSID and SSID must both match, so the same access point under a new name, or
            // another one with the same name, counts as lost.
            if (scanResult.BSSID.equals(this.scanResult.BSSID) && scanResult.SSID.equals(this.scanResult.SSID)) {
                setConnectedState(true);
                updateSignalViews(scanResult);
                return;
            }
        }
        // Also reached for an empty batch.
        setConnectedState(false);
    }

    private void setConnectedState(boolean isConnected) {
        ViewUtils.setVisible(mDonutLayout, isConnected);
        ViewUtils.setVisible(mTxNetworkLost, !isConnected);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wifiScanner.register(this);
        // Until a batch arrives, visibility follows the Wi-Fi switch: enabled shows the donut,
        // disabled shows the network-lost text.
        setConnectedState(wifiScanner.getWifiManager().isWifiEnabled());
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
    protected void onSaveInstanceState(Bundle outState) {
        // Supplies the saved-state fallback that onCreate reads when the intent carries no extra.
        outState.putParcelable("wifi_detail_scan_result", scanResult);
        super.onSaveInstanceState(outState);
    }
}
