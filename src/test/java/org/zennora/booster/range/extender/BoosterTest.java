/*
 * Tests for the booster tab: what it shows connected and not connected, polling of the connection,
 * and the boost flow through its dialogs with cancel, lost connection, stop and rotation. Each
 * test builds MainActivity through Launch.main and moves time with AppStart.idle, so the polls and
 * the boost's rescan and timeout run on the looper clock. Network changes are put with
 * AppStart.putNetworks and checked only after idling past a poll or delivering a broadcast.
 */
package org.zennora.booster.range.extender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BoosterTest {

    private static String row(View page, int position) {
        // Reads the text of the given row in the page's info list.
        return Launch.text(Launch.row(page, position), R.id.text);
    }

    /** Starts connected and taps Boost. */
    private static ActivityController<MainActivity> boosting() throws Exception {
        // Returns the controller, not the activity, so the stop and rotation tests can drive the
        // lifecycle.
        ActivityController<MainActivity> controller = Launch.main(true);
        AppStart.tabPage(controller.get(), 0).findViewById(R.id.btn_boost).performClick();
        return controller;
    }

    @Test
    public void connectedShowsTheNetworkItsSignalAndInfoAndPollsEvery1500ms() throws Exception {
        MainActivity activity = Launch.main(true).get();
        View page = AppStart.tabPage(activity, 0);
        // The expected SSID carries double quotes around the name given in putNetworks.
        assertEquals("\"HomeNet\"", Launch.text(page, R.id.current_network));
        assertEquals("80", Launch.text(page, R.id.wifi_strength));
        assertEquals(80, ((DonutProgress) page.findViewById(R.id.donut_progress)).getProgress());
        // Five rows in order: signal level, IP address, MAC address, link speed and BSSID, all
        // from the connection set by putNetworks.
        assertEquals(5, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("-52 dBm", row(page, 0));
        assertEquals("10.0.0.23", row(page, 1));
        assertEquals("02:00:00:4a:1b:2c", row(page, 2));
        assertEquals("72 Mbps", row(page, 3));
        assertEquals("f4:f2:6d:12:34:56", row(page, 4));

        // Offset -18 puts HomeNet at -52 - 18 = -70 dBm, which the tab must show as strength 50
        // instead of 80.
        List<ScanResult> weaker = AppStart.exampleNetworks(-18);
        AppStart.putNetworks(weaker, weaker.get(0));
        // 1900 ms is longer than one 1500 ms polling period, so at least one poll reads the weaker
        // connection.
        AppStart.idle(1900);
        assertEquals("50", Launch.text(page, R.id.wifi_strength));
        assertEquals(50, ((DonutProgress) page.findViewById(R.id.donut_progress)).getProgress());
        assertEquals("-70 dBm", row(page, 0));
    }

    @Test
    public void notConnectedShowsThePanelAndConnectTurnsWifiOnAndOpensSettings() throws Exception {
        // Wi-Fi starts off so the Connect click has something to turn on.
        AppStart.wifiManager().setWifiEnabled(false);
        MainActivity activity = Launch.main(false).get();
        View page = AppStart.tabPage(activity, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_not_connected).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_no_wifi).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_connected).getVisibility());

        page.findViewById(R.id.btn_connect).performClick();
        AppStart.idle(0); // lets ButterKnife's debouncing take clicks again, in the next tests too
        assertTrue(AppStart.wifiManager().isWifiEnabled());
        // The settings screen shows up as a recorded started activity with the Wi-Fi settings
        // action.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void boostRescansAfter1500msAndReportsBoostedAfter19500ms() throws Exception {
        MainActivity activity = Launch.main(true).get();
        // Boost is tapped at 100 ms, so its rescan 1500 ms later lands at 1600 ms, inside the 1450
        // to 1650 ms window measured below.
        AppStart.idle(100);
        AppStart.tabPage(activity, 0).findViewById(R.id.btn_boost).performClick();
        assertEquals(activity.getString(R.string.dlg_boost_title), Launch.title(Launch.dialog()));
        // Scans every 700 ms come at 1400 and 2100; the boost's rescan falls between them.
        AppStart.idle(1350);
        // Sample count just before the window opens; exactly one more must appear inside it.
        int samples = Launch.samples(activity);
        AppStart.idle(200);
        assertEquals(samples + 1, Launch.samples(activity));
        AppStart.idle(17900);
        // After 17900 ms more, the newest dialog must be the boosted report.
        assertEquals(activity.getString(R.string.dlg_boosted_title), Launch.title(Launch.dialog()));
    }

    @Test
    public void cancelledBoostIsNotBoostedAndTheTimeoutNoLongerReports() throws Exception {
        MainActivity activity = boosting().get();
        // Cancels through the boost dialog's negative button.
        Launch.dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(activity.getString(R.string.dlg_not_boosted_title), Launch.title(Launch.dialog()));
        // 20000 ms covers the whole boost period, so a still pending timeout would have replaced
        // the not-boosted report by now.
        AppStart.idle(20000);
        assertEquals(activity.getString(R.string.dlg_not_boosted_title), Launch.title(Launch.dialog()));
    }

    @Test
    public void lostConnectionDuringABoostIsNotBoosted() throws Exception {
        MainActivity activity = boosting().get();
        // A null connection empties WifiInfo while the networks stay in range, so only the
        // connection is lost.
        AppStart.putNetworks(AppStart.exampleNetworks(0), null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // idle(0) lets the broadcast just sent be delivered on the main looper before the check.
        AppStart.idle(0);
        assertEquals(activity.getString(R.string.dlg_not_boosted_title), Launch.title(Launch.dialog()));
    }

    @Test
    public void aBoostOverAStopReleasesTheReceiverAndPollsAgainOnResume() throws Exception {
        ActivityController<MainActivity> controller = boosting();
        View page = AppStart.tabPage(controller.get(), 0);
        controller.pause().stop();
        Intent stateChanged = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Once the activity has stopped mid-boost, nothing may still listen for network-state
        // changes.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(stateChanged).isEmpty());
        // Resuming must restart polling: the weaker connection must show within 1900 ms.
        controller.start().resume();
        List<ScanResult> weaker = AppStart.exampleNetworks(-18);
        AppStart.putNetworks(weaker, weaker.get(0));
        AppStart.idle(1900);
        assertEquals("50", Launch.text(page, R.id.wifi_strength));
    }

    @Test
    public void aBoostCutShortByRotationReportsNothingOnTheOldScreen() throws Exception {
        ActivityController<MainActivity> controller = boosting();
        // recreate destroys the activity and builds a new one, as a rotation does; the boost begun
        // on the old one must report nothing.
        controller.recreate();
        AppStart.idle(20000);
        // After 20000 ms the newest dialog still has the boost title, so neither the boosted nor
        // the not-boosted report appeared.
        assertEquals(controller.get().getString(R.string.dlg_boost_title), Launch.title(Launch.dialog()));
    }
}
