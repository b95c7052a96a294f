/*
 * Checks the Signals tab and NetworkList itself. The first test goes through MainActivity: it
 * reads the chart's data, narrows the networks with the picker and checks that a new activity
 * keeps that choice. The other two fill a NetworkList by hand and trace how scans become samples
 * and how a scan during a pass waits for release.
 */
package org.zennora.booster.range.extender;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.zennora.booster.range.extender.wifi.NetworkList;
import org.zennora.booster.range.extender.wifi.NetworkSeries;

/** The Signals tab and the history it draws from. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    private static LineData chartOf(MainActivity activity) {
        View page = Launch.tab(activity, 2);
        // 700 ms is one scan interval, giving the tab a scan to draw from.
        AppStart.idle(700);
        return ((LineChart) page.findViewById(R.id.chart)).getData();
    }

    @Test
    public void signalsTabDrawsALinePerChosenNetworkAndThePickerChoiceIsKept() throws Exception {
        MainActivity activity = Launch.main(true).get();
        LineData data = chartOf(activity);
        // Three lines, since every network counts as chosen while no choice has been saved.
        assertEquals(3, data.getDataSets().size());
        LineDataSet home = data.getDataSets().get(0);
        assertEquals("HomeNet", home.getLabel());
        assertEquals(Color.parseColor("#6639b6"), home.getColor());
        // 48 is -52 + 100: NetworkList stores each level shifted up by 100.
        assertEquals(48f, home.getEntries().get(0).getVal(), 0f);
        // The left axis turns a stored value back into a dBm label.
        assertEquals("-52", ((LineChart) AppStart.tabPage(activity, 2).findViewById(R.id.chart))
                .getAxisLeft().format(48.6f));

        AppStart.tabPage(activity, 2).findViewById(R.id.btn_pick_networks).performClick();
        MaterialDialog picker = Launch.dialog();
        assertEquals(3, picker.getItems().size());
        // All three start checked, as nothing has been chosen yet.
        assertArrayEquals(new Integer[]{0, 1, 2}, picker.getSelectedIndices());
        // Positions 0 and 2 are HomeNet and CafeFree, so CafeFree becomes the second line below.
        picker.setSelectedIndices(new Integer[]{0, 2});
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        AppStart.idle(700);
        data = ((LineChart) AppStart.tabPage(activity, 2).findViewById(R.id.chart)).getData();
        assertEquals(2, data.getDataSets().size());
        assertEquals("CafeFree", data.getDataSets().get(1).getLabel());
        assertEquals(Color.parseColor("#8ac249"), data.getDataSets().get(1).getColor());

        // A second activity reads the saved choice, so it also draws two lines.
        data = chartOf(Launch.main(true).get());
        assertEquals(2, data.getDataSets().size());
    }

    private static ScanResult at(String bssid, int level) {
        return AppStart.network("Net", bssid, "[ESS]", level, 2412);
    }

    @Test
    public void eachScanIsOneSampleWithAPointPerNetworkInIt() {
        NetworkList list = new NetworkList();
        // Flag true records each scan at once. Scan 1 gives a at 40 and b at 30 at index 0; scan 2
        // gives a at 50 at index 1 and nothing for b.
        list.update(Arrays.asList(at("a", -60), at("b", -70)), true);
        list.update(Arrays.asList(at("a", -50)), true);
        assertEquals(2, list.getXValues().size());
        assertEquals(2, list.getCount());
        // Series keep the order first seen, so a is at index 0 and b at index 1.
        Map.Entry<String, NetworkSeries>[] series = list.getEntries().toArray(new Map.Entry[0]);
        assertEquals(50f, series[0].getValue().entries.get(1).getVal(), 0f);
        assertEquals(1, series[0].getValue().entries.get(1).getXIndex());
        assertEquals(1, series[1].getValue().entries.size());
    }

    @Test
    public void aScanWhileTheChartWalksTheSeriesIsRecordedOnRelease() {
        NetworkList list = new NetworkList();
        // No pass is open yet, so even with flag false this scan is recorded.
        list.update(Arrays.asList(at("a", -60)), false);
        list.select(list.getEntries().iterator().next());
        // With a pass open and flag false, this scan is held, so b stays unseen until release.
        list.update(Arrays.asList(at("b", -70)), false);
        assertEquals(1, list.getCount());
        list.release();
        assertEquals(2, list.getCount());
        assertEquals(2, list.getXValues().size());
    }
}
