// Small stand-in for the chart library (no registry here serves it).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** Draws the legend, left axis, x labels and a polyline per data set; no touch highlighting. */
public class LineChart extends View {
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String description = "";
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDescription(String description) { this.description = description; }
    /**
     * Both highlight setters ignore their argument in this stub, unlike the chart library, whose
     * LineChart highlights the touched value when tap or drag highlighting is enabled.
     */
    public void setHighlightPerTapEnabled(boolean enabled) { }
    public void setHighlightPerDragEnabled(boolean enabled) { }
    public void setData(LineData data) { this.data = data; }
    public LineData getData() { return data; }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density, ts = 12 * d, pad = 8 * d;
        float w = getWidth(), h = getHeight(), lo = Float.MAX_VALUE, hi = -lo;
        paint.setTextSize(ts);
        paint.setStrokeWidth(d);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(axisLeft.getTextColor());
        int lastX = 1;
        for (int i = 0; data != null && i < data.getDataSets().size(); i++) {
            for (Entry e : data.getDataSets().get(i).getEntries()) {
                lo = Math.min(lo, e.getVal());
                hi = Math.max(hi, e.getVal());
                lastX = Math.max(lastX, e.getXIndex());
            }
        }
        if (lo > hi) {
            canvas.drawText("No chart data", pad, h / 2, paint);
            return;
        }
        float m = Math.max(hi - lo, 1f) * 0.1f;
        lo -= m;
        hi += m;
        List<String> xVals = data.getXVals();
        lastX = Math.max(lastX, xVals.size() - 1);

        float x = pad, top = pad + ts;
        for (LineDataSet set : data.getDataSets()) {
            float iw = ts * 2.5f + paint.measureText(set.getLabel());
            if (legend.isWordWrapEnabled() && x > pad && x + iw > w - pad) {
                x = pad;
                top += ts * 1.5f;
            }
            paint.setColor(set.getColor());
            canvas.drawRect(x, top - ts, x + ts, top, paint);
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(set.getLabel(), x + ts * 1.5f, top, paint);
            x += iw;
        }
        top += ts * 1.5f;
        if (description != null) canvas.drawText(description, pad, h - pad, paint);

        boolean yLabels = axisLeft.isDrawLabelsEnabled();
        float left = pad + (yLabels ? Math.max(paint.measureText(axisLeft.format(lo)),
                paint.measureText(axisLeft.format(hi))) + pad : 0);
        float right = w - pad, bottom = h - pad - ts * 2.5f;
        float sx = (right - left) / lastX, sy = (bottom - top) / (hi - lo);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= 4; i++) {
            float v = lo + (hi - lo) * i / 4, y = bottom - (v - lo) * sy;
            paint.setColor(0x40808080);
            if (axisLeft.isDrawGridLinesEnabled() || axisRight.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, paint);
            paint.setColor(axisLeft.getTextColor());
            if (yLabels) canvas.drawText(axisLeft.format(v), left - pad / 2, y + ts / 3, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(xAxis.getTextColor());
        for (int i = 0; xAxis.isDrawLabelsEnabled() && i < xVals.size(); i += (xVals.size() + 5) / 6) {
            canvas.drawText(xVals.get(i), left + i * sx, bottom + ts * 1.5f, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (Entry e : set.getEntries()) {
                float px = left + e.getXIndex() * sx, py = bottom - (e.getVal() - lo) * sy;
                if (path.isEmpty()) path.moveTo(px, py); else path.lineTo(px, py);
            }
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
