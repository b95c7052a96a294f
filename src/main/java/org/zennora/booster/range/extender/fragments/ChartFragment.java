/*
 * Draws signal history from a NetworkList and lets the user choose which networks appear. The
 * selection is kept in AppState, keyed by each series' map key: the picker dialog writes it and
 * buildDataSets reads it, so only selected series become lines. WifiWarningView switches the chart
 * layout by Wi-Fi state on each resume, reaching the Wi-Fi manager through ChartWifiProvider and
 * chartListener. Chart data arrives only through showChartData.
 */
package org.zennora.booster.range.extender.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Map;

import org.zennora.booster.range.extender.R;
import org.zennora.booster.range.extender.wifi.AppState;
import org.zennora.booster.range.extender.wifi.NetworkList;
import org.zennora.booster.range.extender.wifi.NetworkSeries;
import org.zennora.booster.range.extender.wifi.ViewUtils;
import org.zennora.booster.range.extender.wifi.WifiWarningView;

/**
 * Plots signal history as one line per user-selected network, coloured from a fixed palette. The
 * activity must implement NetworkListProvider.
 */
public class ChartFragment extends Fragment  {
    /**
     * Set in onAttach and cleared in onDetach; ChartWifiProvider and the picker both dereference
     * it, so they need the fragment attached.
     */
    NetworkListProvider chartListener;

    @Bind(R.id.chart) LineChart mChart;
    @Bind(R.id.chart_connected_layout) RelativeLayout mChartLayout;

    private WifiWarningView chartHelper;
    /**
     * Created in onCreateView from the context, so it is null until the view exists.
     */
    AppState selectionStore;

    /**
     * Twelve colours handed to data sets in order of selection, wrapping around after the last.
     */
    private int[] colors = new int[] {
        Color.parseColor("#6639b6"),
        Color.parseColor("#8ac249"),
        Color.parseColor("#f34235"),
        Color.parseColor("#2095f2"),
        Color.parseColor("#feea3a"),
        Color.parseColor("#00bbd3"),
        Color.parseColor("#785447"),
        Color.parseColor("#ccdb38"),
        Color.parseColor("#3e50b4"),
        Color.parseColor("#fec006"),
        Color.parseColor("#e81d62"),
        Color.parseColor("#fe9700")
    };

    public static ChartFragment newInstance() {
        return new ChartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        ButterKnife.bind(this, view);

        selectionStore = new AppState(getContext());
        chartHelper = new WifiWarningView(view, mChartLayout, new ChartWifiProvider(this));

        configureChart();

        return view;
    }

    private void configureChart() {
        mChart.getLegend().setWordWrapEnabled(true);
        mChart.setDescription("");
        mChart.setHighlightPerTapEnabled(false);
        mChart.setHighlightPerDragEnabled(false);
        int axisTextColor = ViewUtils.getColor(R.color.textSecondary, getContext());
        mChart.getAxisLeft().setTextColor(axisTextColor);
        mChart.getXAxis().setTextColor(axisTextColor);
        mChart.getAxisLeft().setDrawGridLines(true);
        mChart.getAxisRight().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getAxisRight().setDrawLabels(false);
        mChart.getAxisLeft().setValueFormatter(new SignalLevelFormatter(this));
    }

    public void showChartData(NetworkList networks) {
        // Marks that networks exist before drawing. An exception while building or setting the
        // data is printed and reported to Crashlytics instead of crashing, so a failure before
        // setData leaves the previous chart data shown.
        chartHelper.setNoNetworks(false);
        try {
            LineData data = new LineData(networks.getXValues(), buildDataSets(networks));
            mChart.setData(data);
            mChart.invalidate();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.getInstance().core.log("error2");
            Crashlytics.logException(ex);
        }
    }

    private ArrayList buildDataSets(NetworkList networks) {
        // Colour indexes count only added sets, so colours stay consecutive: with networks A, B
        // and C where only A and C are selected, A gets colour 0 and C gets colour 1. Each entry
        // goes through networks.select before the check, and release is called once after the
        // loop.
        ArrayList dataSets = new ArrayList();
        int setIdx = 0;
        for (Map.Entry<String, NetworkSeries> series : networks.getEntries()) {
            networks.select(series);
            if (selectionStore.isSelected(series.getKey())) {
                dataSets.add(createDataSet(series.getValue(), setIdx));
                setIdx++;
            }
        }
        networks.release();
        return dataSets;
    }

    private LineDataSet createDataSet(NetworkSeries series, int colorIdx) {
        LineDataSet ds = new LineDataSet(series.entries, series.label);
        ds.setDrawValues(false);
        ds.setDrawCircles(false);
        ds.setColor(colorAt(colorIdx));
        return ds;
    }

    private int colorAt(int idx) {
        while (idx >= colors.length) idx -= colors.length;
        return colors[idx];
    }

    @OnClick(R.id.btn_pick_networks)
    public void onBtnPickNetworksClick(View view) {
        NetworkList networks = chartListener.getNetworkList();
        // labels and keys are parallel arrays sized by getCount and filled in map iteration order,
        // so position i in each names the same network; selected holds the positions to pre-check.
        ArrayList selected = new ArrayList();
        String[] labels = new String[networks.getCount()];
        String[] keys = new String[networks.getCount()];
        int idx = 0;
        for (Map.Entry<String, NetworkSeries> series : networks.getEntries()) {
            labels[idx] = series.getValue().label;
            keys[idx] = series.getKey();
            if (selectionStore.isSelected(series.getKey())) {
                selected.add(idx);
            }
            idx++;
        }
        showNetworkPicker(labels, keys, selected);
    }

    private void showNetworkPicker(String[] labels, final String[] ssids, ArrayList selected) {
        // The dialog reports chosen positions in labels, which are the same positions in ssids, so
        // saveSelectedNetworks can map them back to keys; returning true lets the choice stand.
        new MaterialDialog.Builder(getContext())
                .title(R.string.dlg_pick_networks_title)
                .items(labels)
                .itemsCallbackMultiChoice(
                        (Integer[]) selected.toArray(new Integer[selected.size()]),
                        new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                selectionStore.saveSelectedNetworks(which, ssids);
                                return true;
                            }
                        })
                .positiveText(R.string.dlg_ok)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the warning state on every resume, since Wi-Fi may have changed while the
        // fragment was paused.
        chartHelper.refreshState(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement NetworkListProvider.
        chartListener = (NetworkListProvider) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        chartListener = null;
    }
}
