/*
 * Labels chart Y-axis values as signal levels by shifting them down by 100.
 */
package org.zennora.booster.range.extender.fragments;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

class SignalLevelFormatter implements YAxisValueFormatter {

	final ChartFragment fragment;

	SignalLevelFormatter(ChartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public String getFormattedValue(float value, YAxis yAxis) {
		// The value is truncated before the shift, so 42.7 becomes 42 and is shown as -58.
		return String.valueOf(((int) value) - 100);
	}
}
