package org.zennora.booster.range.extender.wifi;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

/**
 * One network's signal history: its SSID and one chart point per scan that saw it.
 */
public class NetworkSeries {
    public final String label;
    public final ArrayList<Entry> entries = new ArrayList<>();

    public NetworkSeries(String label) {
        this.label = label;
    }
}
