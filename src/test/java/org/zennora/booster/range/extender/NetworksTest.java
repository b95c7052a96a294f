/*
 * Tests of what the list page and WifiDetailActivity show for AppStart's example networks. They
 * check row text and order, the connected marker, the empty and Wi-Fi-off warnings, and the
 * detail's fields, live signal, lost-network state and its restore after recreation. The scan
 * results are swapped through AppStart.putNetworks. The tests then idle or broadcast a
 * scan-results intent so the screens read the new results.
 */
package org.zennora.booster.range.extender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The List tab and the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class NetworksTest {

    @Test
    public void listShowsNetworksStrongestFirstAndMarksTheConnectedOne() throws Exception {
        MainActivity activity = Launch.main(true).get();
        List<ScanResult> networks = AppStart.exampleNetworks(0);
        // After the reversal, index 2 is HomeNet. It must still come out first with the marker, so
        // sorting goes by signal and the connection is matched by network, not by position in the
        // scan.
        Collections.reverse(networks);
        AppStart.putNetworks(networks, networks.get(2));
        View page = Launch.tab(activity, 1);
        // One 700 ms tick makes the page read the reordered results.
        AppStart.idle(700);

        View home = Launch.row(page, 0);
        assertEquals("HomeNet  [WPA/WPA2 PSK]", Launch.text(home, R.id.title));
        assertEquals("f4:f2:6d:12:34:56", Launch.text(home, R.id.text1));
        assertEquals("TP-Link", Launch.text(home, R.id.text2));
        assertEquals("2.437 GHz (channel 6)", Launch.text(home, R.id.text3));
        assertEquals("80", Launch.text(home, R.id.wifi_strength));
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_connected).getVisibility());
        View office = Launch.row(page, 1);
        assertEquals("Office5G  [Enterprise(802.1x)]", Launch.text(office, R.id.title));
        assertEquals(View.GONE, office.findViewById(R.id.img_connected).getVisibility());
        View cafe = Launch.row(page, 2);
        assertEquals("CafeFree  [Open]", Launch.text(cafe, R.id.title));
        // CafeFree has no vendor, so text2 is empty rather than absent.
        assertEquals("", Launch.text(cafe, R.id.text2));
    }

    @Test
    public void emptyScanShowsTheNoNetworksWarning() throws Exception {
        MainActivity activity = Launch.main(true).get();
        View page = Launch.tab(activity, 1);
        AppStart.putNetworks(new ArrayList<ScanResult>(), null);
        // The broadcast makes the page read the empty results without waiting for a timed scan;
        // idle(0) delivers it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        AppStart.idle(0);
        assertEquals(View.GONE, page.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(activity.getString(R.string.wifiWarning_noNetworks_text), Launch.text(page, R.id.wifiWarning_text));
        // This warning has no button, unlike the Wi-Fi-off warning tested below.
        assertEquals(View.GONE, page.findViewById(R.id.wifiWarning_button).getVisibility());
    }

    @Test
    public void wifiOffWarningButtonTurnsWifiOn() throws Exception {
        AppStart.grantLocation();
        // Wi-Fi is turned off before the activity is built, so its first page state is the
        // Wi-Fi-off warning.
        AppStart.wifiManager().setWifiEnabled(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = Launch.tab(activity, 1);
        assertEquals(activity.getString(R.string.wifiWarning_wifiOff_text), Launch.text(page, R.id.wifiWarning_text));
        page.findViewById(R.id.wifiWarning_button).performClick();
        assertTrue(AppStart.wifiManager().isWifiEnabled());
        // The tap both enables Wi-Fi and switches the button text to the enabling label.
        assertEquals(activity.getString(R.string.wifiWarning_wifiOff_btn_enabling), Launch.text(page, R.id.wifiWarning_button));
    }

    private static ActivityController<WifiDetailActivity> detail(ScanResult network) {
        // The ScanResult goes in as a parcelable extra under the key the detail screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiDetailActivity.class)
                .putExtra("wifi_detail_scan_result", network);
        return Robolectric.buildActivity(WifiDetailActivity.class, intent).setup();
    }

    @Test
    public void detailShowsTheNetworkItsLiveSignalAndWhenItIsLost() throws Exception {
        AppStart.grantLocation();
        List<ScanResult> networks = AppStart.exampleNetworks(0);
        AppStart.putNetworks(networks, null);
        ActivityController<WifiDetailActivity> controller = detail(networks.get(1));
        WifiDetailActivity activity = controller.get();
        View root = activity.findViewById(android.R.id.content);
        assertEquals("Office5G", activity.getSupportActionBar().getTitle());
        // Expected texts of the first six detail rows, in order: BSSID, vendor, security label,
        // raw capabilities, frequency and channel.
        String[] values = {"00:0f:b5:ab:cd:ef", "Netgear", "Enterprise(802.1x)", "[WPA2-EAP-CCMP][ESS]", "5.180 GHz", "36"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], Launch.text(Launch.row(root, i), R.id.text));
        }
        assertEquals("-67 dBm", Launch.text(root, R.id.wifi_strength_dbm));

        AppStart.putNetworks(AppStart.exampleNetworks(5), null);
        AppStart.idle(700);
        assertEquals("-72 dBm", Launch.text(root, R.id.wifi_strength_dbm));
        // 46 follows the linear percent scale: (-72 + 100) × 100 / 60 = 46.67, cut to 46 as
        // asserted.
        assertEquals("46", Launch.text(root, R.id.wifi_strength));

        // Keeping only the first example network drops Office5G from the results, so the detail
        // switches to the lost notice and hides the gauge.
        AppStart.putNetworks(networks.subList(0, 1), null);
        AppStart.idle(400);
        assertEquals(View.VISIBLE, root.findViewById(R.id.network_lost).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.donut_layout).getVisibility());

        controller.recreate();
        assertEquals("Office5G", controller.get().getSupportActionBar().getTitle());
    }

    @Test
    public void detailClosesItselfWithoutANetwork() {
        // Without the extra there is no network to show, and create alone is enough for the
        // activity to finish itself.
        assertTrue(Robolectric.buildActivity(WifiDetailActivity.class).create().get().isFinishing());
    }
}
