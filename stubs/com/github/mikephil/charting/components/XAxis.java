// Small stand-in for the chart library (no registry here serves it).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
