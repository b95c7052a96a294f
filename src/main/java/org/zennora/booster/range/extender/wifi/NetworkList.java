package org.zennora.booster.range.extender.wifi;

import android.net.wifi.ScanResult;

import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Signal history of every network seen, one sample per scan: an x label (the time of the scan),
 * and for each network in the scan a point of level + 100 at that sample's index, in a series per
 * BSSID, kept in the order first seen.
 * The chart reads the series in a pass: select(entry) for each series, release() at the end. A
 * scan that arrives while a pass is open and the chart is being drawn (update's flag false) is
 * held back and recorded by release(), so one pass never sees the history change under it; with
 * the chart hidden (flag true) every scan is recorded at once.
 */
public class NetworkList {
    private final LinkedHashMap<String, NetworkSeries> series = new LinkedHashMap<>();
    private final ArrayList<String> xValues = new ArrayList<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private boolean inPass;
    private List<ScanResult> heldScan;

    public void update(List<ScanResult> scanResults, boolean chartHidden) {
        if (inPass && !chartHidden) {
            heldScan = scanResults;
        } else {
            record(scanResults);
        }
    }

    private void record(List<ScanResult> scanResults) {
        int xIndex = xValues.size();
        xValues.add(timeFormat.format(new Date()));
        for (ScanResult result : scanResults) {
            NetworkSeries networkSeries = series.get(result.BSSID);
            if (networkSeries == null) {
                networkSeries = new NetworkSeries(result.SSID);
                series.put(result.BSSID, networkSeries);
            }
            networkSeries.entries.add(new Entry(result.level + 100, xIndex));
        }
    }

    public Set<Map.Entry<String, NetworkSeries>> getEntries() {
        return series.entrySet();
    }

    public int getCount() {
        return series.size();
    }

    public List<String> getXValues() {
        return xValues;
    }

    public void select(Map.Entry<String, NetworkSeries> entry) {
        inPass = entry != null;
    }

    public void release() {
        inPass = false;
        if (heldScan != null) {
            record(heldScan);
            heldScan = null;
        }
    }
}
