// Small stand-in for the chart library (no registry here serves it).
package com.github.mikephil.charting.components;

public class AxisBase {
    private int textColor = 0xff000000;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;

    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
}
