// Small stand-in for the chart library (no registry here serves it).
package com.github.mikephil.charting.components;

public class Legend {
    private boolean wordWrap;

    public void setWordWrapEnabled(boolean enabled) { wordWrap = enabled; }
    public boolean isWordWrapEnabled() { return wordWrap; }
}
