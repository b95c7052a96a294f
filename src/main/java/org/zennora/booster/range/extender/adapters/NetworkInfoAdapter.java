/*
 * Lists title and value pairs about one Wi-Fi network in a RecyclerView. Rows are built in one of
 * two ways. The ScanResult constructor fills fixed rows about a scanned network once.
 * updateWifiInfo rebuilds rows about the current connection, after which updateSignal can rewrite
 * just the signal row. Titles come from string resources through the given Context, and each
 * holder shows one row's two strings.
 */
package org.zennora.booster.range.extender.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Locale;

import org.zennora.booster.range.extender.R;
import org.zennora.booster.range.extender.wifi.AppState;
import org.zennora.booster.range.extender.wifi.WifiUtils;

public class NetworkInfoAdapter extends RecyclerView.Adapter {
    /**
     * Each entry is {title, value}; its index is the row's adapter position.
     */
    private final ArrayList<String[]> rows;

    public NetworkInfoAdapter() {
        super();
        this.rows = new ArrayList<>();
    }

    public NetworkInfoAdapter(Context context, ScanResult scanResult) {
        this();
        addRow(context, R.string.networkInfo_mac, scanResult.BSSID);

        // detect vendor from mac address
        String vendor = new AppState(context).getVendor(scanResult.BSSID);
        // The maker row appears only when the BSSID's vendor is known.
        if (vendor != null) {
            addRow(context, R.string.networkInfo_maker, vendor);
        }

        addRow(context, R.string.networkInfo_security, WifiUtils.getSecurityFromCapabilities(scanResult.capabilities));

        addRow(context, R.string.networkInfo_cap, scanResult.capabilities);
        // Frequency is in MHz, e.g. 5180 gives "5.180 GHz".
        addRow(context, R.string.networkInfo_freq, String.format("%.3f GHz", scanResult.frequency / 1000f));
        // convert frequency to channel
        int channel = WifiUtils.getChannelFromFrequency(scanResult.frequency);
        // The channel row is skipped when the frequency has no known channel (0).
        if (channel > 0) {
            addRow(context, R.string.networkInfo_channel, String.valueOf(channel));
        }
    }

    public void updateWifiInfo(Context context, WifiInfo info) {
        // Clearing first puts the signal row at index 0, where updateSignal looks for it.
        rows.clear();

        addRow(context, R.string.wifiInfo_signal, String.format("%d dBm", info.getRssi()));

        String ipText = formatIp(info.getIpAddress());
        // The IP row is left out when formatting fails.
        if (ipText != null) {
            addRow(context, R.string.wifiInfo_ip, ipText);
        }

        addRow(context, R.string.wifiInfo_mac_device, info.getMacAddress());
        addRow(context, R.string.wifiInfo_linkSpeed, info.getLinkSpeed() + " Mbps");
        addRow(context, R.string.wifiInfo_mac_router, info.getBSSID());

        // The whole list rebinds because the row count can change between calls.
        notifyDataSetChanged();
    }

    public void updateSignal(int rssi) {
        if (rows == null || rows.size() == 0) {
            return;
        }
        // Row 0 is the signal row when rows came from updateWifiInfo; the array is changed in
        // place and only item 0 is rebound.
        String[] row = rows.get(0);
        row[1] = String.format("%d dBm", rssi);
        notifyItemChanged(0);
    }

    private String formatIp(int ip) {
        try {
            // WifiInfo holds the IPv4 address lowest byte first, so that byte prints first:
            // 0x0101A8C0 gives 192.168.1.1. Masking with 0xff after each shift drops sign bits
            // carried down by the arithmetic shift.
            return String.format(Locale.getDefault(), "%d.%d.%d.%d",
                    (ip & 0xff),
                    (ip >> 8 & 0xff),
                    (ip >> 16 & 0xff),
                    (ip >> 24 & 0xff));

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.getInstance().core.log("error1 " + ip);
            Crashlytics.logException(e);
            // null tells updateWifiInfo to omit the IP row.
            return null;
        }
    }

    private void addRow(Context context, int rowId, String rowText) {
        String title = context.getString(rowId);
        rows.add(new String[]{title, rowText});
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // inflate new view
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.network_info_item, parent, false);

        return new ViewHolder(this, view);
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.bindRow(rows.get(position));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title)
        TextView mTxTitle;
        @Bind(R.id.text)
        TextView mTxText;

        final NetworkInfoAdapter parentAdapter;

        public ViewHolder(NetworkInfoAdapter parent, View itemView) {
            super(itemView);
            this.parentAdapter = parent;
            ButterKnife.bind(this, itemView);
        }

        public void bindRow(String[] row) {
            mTxTitle.setText(row[0]);
            mTxText.setText(row[1]);
        }
    }
}
