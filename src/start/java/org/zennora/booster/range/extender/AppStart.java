/*
 * Test helpers that fake the Wi-Fi side and move time, plus one run that screenshots the app.
 * network and exampleNetworks build scan results, putNetworks loads them and a connection into the
 * WifiManager shadow, grantLocation lets the scanner skip its permission request, and idle
 * advances the main looper so timed scans and polls run. BoosterTest and ChartTest reuse these
 * static helpers and tabPage.
 */
package org.zennora.booster.range.extender;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Starts the app on Robolectric, its Android here: MainActivity is created as Android creates it,
 * the WifiManager shadow plays the phone's radio with example networks (connected to the first),
 * and a screenshot of each tab, the open drawer and one network's detail screen is saved to
 * target/. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    public static ScanResult network(String ssid, String bssid, String capabilities, int level, int frequency) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        result.frequency = frequency;
        return result;
    }

    /** Three networks of different strength, security and band; the offset moves their levels. */
    public static List<ScanResult> exampleNetworks(int offset) {
        // Offset 3 gives HomeNet -49, Office5G -70 (it moves the other way) and CafeFree -79,
        // since 3 / 2 is 1 in integer division.
        return new ArrayList<>(Arrays.asList(
                network("HomeNet", "f4:f2:6d:12:34:56", "[WPA2-PSK-CCMP][ESS]", -52 + offset, 2437),
                network("Office5G", "00:0f:b5:ab:cd:ef", "[WPA2-EAP-CCMP][ESS]", -67 - offset, 5180),
                network("CafeFree", "12:34:56:78:9a:bc", "[ESS]", -80 + offset / 2, 2462)));
    }

    public static WifiManager wifiManager() {
        // Read from the application, the context WifiScanner also asks, so the shadow set up here
        // is the one the app reads.
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /** The radio's part: networks in range, and a connection to the given one (null: none). */
    public static void putNetworks(List<ScanResult> results, ScanResult connected) throws Exception {
        shadowOf(wifiManager()).setScanResults(results);
        // A fresh WifiInfo each call, so with connected null nothing from an earlier connection
        // remains.
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (connected != null) {
            shadowOf(info).setSSID(connected.SSID);
            shadowOf(info).setBSSID(connected.BSSID);
            shadowOf(info).setRssi(connected.level);
            shadowOf(info).setLinkSpeed(72);
            shadowOf(info).setMacAddress("02:00:00:4a:1b:2c");
            shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{10, 0, 0, 23}));
        }
        shadowOf(wifiManager()).setConnectionInfo(info);
    }

    public static void grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application, so the activity's permission check passes; it must run
        // before the activity is built, because register starts the first scan at once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void idle(long millis) {
        // The first call runs each task due within millis; the second then runs anything still
        // queued at the new time, such as tasks those just posted.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void screenshot(Activity activity, String name) throws Exception {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    static void screenshot(View view, String name) throws Exception {
        // A view not yet laid out has width or height 0, which createBitmap rejects with an
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream fails the test.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        grantLocation();
        List<ScanResult> networks = exampleNetworks(0);
        putNetworks(networks, networks.get(0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] names = {"booster", "list", "signals", "our-apps"};
        for (int i = 0; i < names.length; i++) {
            tabs.getTabAt(i).select();
            for (int step = 0; step < 8; step++) {
                // Offsets for steps 0 to 7 are 0, 3, 6, 9, 2, 5, 8, 1, so each tab draws from
                // eight scans 700 ms apart with levels that change.
                putNetworks(exampleNetworks(step * 3 % 10), networks.get(0));
                idle(700);
            }
            screenshot(activity, names[i]);
        }
        tabs.getTabAt(0).select();
        idle(500);
        activity.mDrawer.openDrawer(GravityCompat.START);
        idle(1000);
        screenshot(activity, "drawer");
        activity.mDrawer.closeDrawers();
        tabs.getTabAt(1).select();
        idle(1000);
        RecyclerView list = tabPage(activity, 1).findViewById(R.id.recycler_view);
        // Rows exist only after the 1000 ms idle lets the list lay out; before that,
        // findViewHolderForAdapterPosition returns null.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records started activities instead of launching them, so the detail screen
        // is built from the recorded intent.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        Activity detailActivity = Robolectric.buildActivity(WifiDetailActivity.class, detail).setup().get();
        idle(1000);
        screenshot(detailActivity, "detail");
    }

    static View tabPage(MainActivity activity, int position) {
        // The tag FragmentPagerAdapter gives its pages; when no fragment has it, findFragmentByTag
        // returns null and getView throws NullPointerException.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + position).getView();
    }
}
