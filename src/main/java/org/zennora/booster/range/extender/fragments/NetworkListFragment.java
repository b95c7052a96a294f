/*
 * Lists scan results in a RecyclerView for an activity that implements ScanResultCallback. The
 * activity pushes results through showNetworks, which hands them to NetworkAdapter with the
 * current connection from BoosterFragment.getActiveWifiInfo and tells WifiWarningView whether the
 * list is empty. WifiWarningView also rechecks Wi-Fi state on every resume.
 */
package org.zennora.booster.range.extender.fragments;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.zennora.booster.range.extender.R;
import org.zennora.booster.range.extender.wifi.DividerDecoration;
import org.zennora.booster.range.extender.wifi.WifiWarningView;
import org.zennora.booster.range.extender.adapters.NetworkAdapter;

public class NetworkListFragment extends Fragment {
    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;

    ScanResultCallback listener;
    private WifiWarningView stateHelper;
    private NetworkAdapter adapter;

    public static NetworkListFragment newInstance() {
        return new NetworkListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network_list, container, false);
        ButterKnife.bind(this, view);
        setupRecycler(view.getContext());
        stateHelper = new WifiWarningView(view, mRecyclerView, new NetworkListWifiProvider(this));
        return view;
    }

    private void setupRecycler(Context context) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerDecoration(context, null));
        // listener is set in onAttach, which runs before onCreateView, so the adapter receives the
        // attached activity.
        adapter = new NetworkAdapter(context, listener);
        mRecyclerView.setAdapter(adapter);
    }

    public void showNetworks(List networks) {
        // After onDetach listener is null, and the adapter is then given no active connection.
        WifiInfo wInfo = listener == null ? null : BoosterFragment.getActiveWifiInfo(listener.getWifiManager());
        adapter.updateNetworks(networks, wInfo);
        // networks must not be null; an empty list switches WifiWarningView to its no-networks
        // state.
        stateHelper.setNoNetworks(networks.size() == 0);
    }

    public int getNetworkCount() {
        // -1 means no adapter exists yet, before the first onCreateView, which keeps it apart from
        // an empty list's 0.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        stateHelper.refreshState(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ScanResultCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
