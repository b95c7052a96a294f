// Small stand-in for the chart library (no registry here serves it).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    private YAxisValueFormatter formatter;

    public void setValueFormatter(YAxisValueFormatter f) { formatter = f; }

    public String format(float value) {
        return formatter != null ? formatter.getFormattedValue(value, this) : String.valueOf(Math.round(value));
    }
}
