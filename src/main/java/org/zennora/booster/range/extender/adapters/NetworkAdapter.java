/*
 * Shows Wi-Fi scan results as RecyclerView rows, strongest signal first. updateNetworks stores and
 * sorts the list, then each row holder fills its views from one ScanResult: SSID with security,
 * BSSID, vendor, frequency and channel, signal percent, and a marker for the connected network.
 * The sort comparator and the holders read state kept on this adapter: the per-network level
 * cache, the vendor lookup and the current connection info. A tap on a row hands that row's
 * ScanResult to the listener.
 */
package org.zennora.booster.range.extender.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.zennora.booster.range.extender.R;
import org.zennora.booster.range.extender.fragments.ScanResultCallback;
import org.zennora.booster.range.extender.wifi.AppState;
import org.zennora.booster.range.extender.wifi.ViewUtils;
import org.zennora.booster.range.extender.wifi.WifiUtils;

public class NetworkAdapter extends RecyclerView.Adapter {
    final Context context;
    final ScanResultCallback listener;
    /**
     * Built with this adapter so it can read and fill levelCache while sorting.
     */
    private final Comparator<ScanResult> comparator = new ScanResultComparator(this);
    /**
     * Signal levels keyed by SSID, BSSID and frequency, written by the comparator the first time a
     * network is compared and read on each later sort.
     */
    final HashMap<String, Integer> levelCache;
    final AppState vendorLookup;
    /**
     * Set by updateNetworks and read by each holder to decide whether to show the connected
     * marker; null marks no row.
     */
    WifiInfo connectedInfo;
    private List<ScanResult> networks;
    public NetworkAdapter(Context context, ScanResultCallback listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.networks = new ArrayList<>();
        this.levelCache = new HashMap<>();
        this.vendorLookup = new AppState(this.context);
    }

    public void updateNetworks(List<ScanResult> networks, WifiInfo connectedInfo) {
        // Keeps the caller's list itself, so the sort below reorders that list in place.
        this.networks = networks;
        this.connectedInfo = connectedInfo;
        // Sorting before notifyDataSetChanged makes positions match the new order when rows
        // rebind.
        Collections.sort(this.networks, this.comparator);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // inflate new view
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.network_list_item, parent, false);

        return new ViewHolder(this, view);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // Position indexes the sorted list, so row 0 holds the network with the highest cached
        // level.
        holder.bindResult(networks.get(position));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolder.
        bindHolder((ViewHolder) viewHolder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.title)
        TextView mTxTitle;
        @Bind(R.id.text1)
        TextView mTxText1;
        @Bind(R.id.text2)
        TextView mTxText2;
        @Bind(R.id.text3)
        TextView mTxText3;
        @Bind(R.id.wifi_strength)
        TextView mTxWifiStrength;
        @Bind(R.id.donut_progress)
        DonutProgress mDonut;
        @Bind(R.id.img_connected)
        ImageView mImgConnected;

        final NetworkAdapter parentAdapter;

        private ScanResult scanResult;

        public ViewHolder(NetworkAdapter parent, View itemView) {
            super(itemView);
            this.parentAdapter = parent;
            // Fields must be bound before bindResult touches them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bindResult(ScanResult scanResult) {
            // Kept for onClick, so a tap reports the network this holder last showed, even after
            // it is recycled to a new position.
            this.scanResult = scanResult;
            mTxTitle.setText(buildTitle(scanResult));
            mTxText1.setText(scanResult.BSSID);
            mTxText2.setText(getVendorName(scanResult));
            mTxText3.setText(buildFrequencyText(scanResult));

            ViewUtils.setVisible(mImgConnected, isConnected(scanResult));

            // The percent comes from the fresh level, while the sort uses the cached one. So a
            // row's percent can change without the row moving.
            updateSignal(scanResult);
        }

        private boolean isConnected(ScanResult scanResult) {
            // Connected only when both SSID and BSSID match; with no connection info nothing is
            // marked. WifiInfo gives the SSID in double quotes.
            return parentAdapter.connectedInfo != null &&
                    parentAdapter.connectedInfo.getSSID().equals("\"" + scanResult.SSID + "\"") &&
                    parentAdapter.connectedInfo.getBSSID().equals(scanResult.BSSID);
        }

        private String buildTitle(ScanResult scanResult) {
            String security = WifiUtils.getSecurityFromCapabilities(scanResult.capabilities);
            // Two spaces separate the SSID from the bracketed security, e.g. "Home  [WPA/WPA2
            // PSK]".
            return String.format("%s  [%s]", scanResult.SSID, security);
        }

        private String getVendorName(ScanResult scanResult) {
            String vendor = parentAdapter.vendorLookup.getVendor(scanResult.BSSID);
            // Unknown vendors show as an empty line rather than "null".
            return vendor == null ? "" : vendor;
        }


        private String buildFrequencyText(ScanResult scanResult) {
            // Scan frequency is in MHz, e.g. 2437 gives 2.437.
            float ghz = scanResult.frequency / 1000.0f;
            int channel = WifiUtils.getChannelFromFrequency(scanResult.frequency);
            // Channel 0 means the frequency is not in the table, so the format without a channel
            // is used; e.g. 2437 gives channel 6 and takes the first branch.
            if (channel > 0) {
                return String.format(parentAdapter.context.getString(R.string.network_freq_with_channel), ghz, channel);
            } else {
                return String.format(parentAdapter.context.getString(R.string.network_freq), ghz);
            }
        }

        private void updateSignal(ScanResult scanResult) {
            // E.g. a level of -70 dBm gives 50; the same number drives both the text and the
            // donut.
            int percent = WifiUtils.getSignalPercent(scanResult.level);
            mTxWifiStrength.setText(String.valueOf(percent));
            mDonut.setProgress(percent);
        }

        @Override
        public void onClick(View view) {
            // Every row reports through the adapter's single listener.
            parentAdapter.listener.onScanResult(this.scanResult);
        }
    }
}
