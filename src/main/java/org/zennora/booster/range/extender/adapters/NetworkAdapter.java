package org.zennora.booster.range.extender.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.zennora.booster.range.extender.R;
import org.zennora.booster.range.extender.fragments.ScanResultCallback;
import org.zennora.booster.range.extender.wifi.AppState;

public class NetworkAdapter extends RecyclerView.Adapter {
    final Context context;
    final ScanResultCallback listener;
    private final Comparator<ScanResult> comparator = new ScanResultComparator(this);
    /**
     * Level per network key, filled by ScanResultComparator on first sight and kept for the
     * adapter's lifetime, across every updateNetworks call.
     */
    final HashMap<String, Integer> levelCache;
    final AppState vendorLookup;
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

    /**
     * Keeps the caller's list itself and sorts it in place, strongest first, so the caller sees
     * the new order too. connectedInfo may be null; no row is then marked connected.
     */
    public void updateNetworks(List<ScanResult> networks, WifiInfo connectedInfo) {
        this.networks = networks;
        this.connectedInfo = connectedInfo;
        Collections.sort(this.networks, this.comparator);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    public NetworkAdapter$ViewHolder createHolder(ViewGroup parent, int viewType) {
        // inflate new view
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.network_list_item, parent, false);

        return new NetworkAdapter$ViewHolder(this, view);
    }

    public void bindHolder(NetworkAdapter$ViewHolder holder, int position) {
        holder.bindResult(networks.get(position));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NetworkAdapter$ViewHolder.
        bindHolder((NetworkAdapter$ViewHolder) viewHolder, position);
    }
}
