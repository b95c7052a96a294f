package org.zennora.booster.range.extender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OurAppsTest {

    @Test
    public void cardsShowTheAppsAndATapOpensTheStorePageOfAMissingApp() throws Exception {
        MainActivity activity = Launch.main(true).get();
        View card = Launch.tab(activity, 3).findViewById(R.id.our_app_scanner_layout);
        assertEquals(activity.getString(R.string.our_apps_scanner_name), Launch.text(card, R.id.our_app_name));
        assertEquals(activity.getString(R.string.our_apps_scanner_desc), Launch.text(card, R.id.our_app_desc));
        assertNotNull(((ImageView) card.findViewById(R.id.our_app_icon)).getDrawable());

        // No launcher is registered for the scanner package, so the tap falls back to its market
        // link.
        card.performClick();
        assertEquals("market://details?id=org.zennora.wifi.scanner",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(ShadowLog.getLogsForTag("Answers").get(0).msg.contains("App opened"));
    }

    @Test
    public void aTapStartsTheAppWhenItIsInstalled() throws Exception {
        MainActivity activity = Launch.main(true).get();
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "org.zennora.phone.cleaner";
        launcher.activityInfo.name = "org.zennora.phone.cleaner.Main";
        // Registering a ResolveInfo for the package's MAIN/LAUNCHER intent makes the shadow
        // package manager report the app as installed.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("org.zennora.phone.cleaner"), launcher);

        Launch.tab(activity, 3).findViewById(R.id.our_app_cleaner_layout).performClick();
        assertEquals("org.zennora.phone.cleaner.Main",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
