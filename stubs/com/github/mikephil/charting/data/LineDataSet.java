// Small stand-in for the chart library (no registry here serves it).
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = 0xff000000;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }
    public String getLabel() { return label; }
    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }

    // This chart draws no value labels or circles, so these change nothing.
    public void setDrawValues(boolean enabled) { }
    public void setDrawCircles(boolean enabled) { }
}
