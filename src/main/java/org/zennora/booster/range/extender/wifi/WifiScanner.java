package org.zennora.booster.range.extender.wifi;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;

/**
 * Starts a Wi-Fi scan every interval while registered and hands each result list to the listener.
 * Without the location permission it asks for it once, with request code 137, and stops scanning
 * until the activity calls startScan again on a grant.
 */
public class WifiScanner {
    private final long intervalMs;
    private final ScanListener listener;
    private final Handler handler = new Handler();
    private WifiManager wifiManager;
    private BroadcastReceiver receiver;
    private Activity activity;
    private boolean permissionAsked;

    public WifiScanner(long intervalMs, ScanListener listener) {
        this.intervalMs = intervalMs;
        this.listener = listener;
    }

    public void register(Activity activity) {
        this.activity = activity;
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        receiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                listener.onNetworkListUpdated(wifiManager.getScanResults());
            }
        };
        activity.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        startScan(activity);
    }

    public void unregister(Activity activity) {
        handler.removeCallbacks(scanRunnable);
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** Drops the activity that register kept; unregister has already stopped the scans. */
    public void release() {
        activity = null;
    }

    public void startScan(Activity activity) {
        handler.removeCallbacks(scanRunnable);
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (!permissionAsked) {
                permissionAsked = true;
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 137);
            }
            return;
        }
        wifiManager.startScan();
        if (receiver != null) {
            handler.postDelayed(scanRunnable, intervalMs);
        }
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }

    private final Runnable scanRunnable = new Runnable() {
        @Override public void run() {
            if (activity != null) startScan(activity);
        }
    };
}
