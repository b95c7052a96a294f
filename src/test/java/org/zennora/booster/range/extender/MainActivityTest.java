package org.zennora.booster.range.extender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.zennora.booster.range.extender.wifi.AppState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithCrashReportingToolbarDrawerAndFourTabs() throws Exception {
        MainActivity activity = Launch.main(true).get();
        assertFalse(ShadowLog.getLogsForTag("Fabric").isEmpty());
        assertNotNull(activity.getSupportActionBar());
        assertEquals(1, activity.mNavView.getHeaderCount());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Signals", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void scansEvery700msOnlyInTheForeground() throws Exception {
        ActivityController<MainActivity> controller = Launch.main(true);
        MainActivity activity = controller.get();
        // The counts trace a 700 ms period. Setup gives 1 sample. Idling 2000 ms adds ticks at 700
        // and 1400, which makes 3. While paused nothing is added, so the count stays 3. Resuming
        // adds one sample at once and 700 ms adds one more, so 3 + 2 = 5.
        assertEquals(1, Launch.samples(activity));
        AppStart.idle(2000);
        assertEquals(3, Launch.samples(activity));
        controller.pause();
        AppStart.idle(2000);
        assertEquals(3, Launch.samples(activity));
        controller.stop().restart().start().resume();
        AppStart.idle(700);
        assertEquals(5, Launch.samples(activity));
    }

    @Test
    public void asksForLocationWithCode137AndScansOnceGranted() throws Exception {
        AppStart.putNetworks(AppStart.exampleNetworks(0), null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grant below is delivered with this same code 137.
        assertEquals(137, shadowOf(activity).getLastRequestedPermission().requestCode);
        View list = Launch.tab(activity, 1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_wifi_warning).getVisibility());
        assertEquals(activity.getString(R.string.wifiWarning_permission_denied_text),
                Launch.text(list, R.id.wifiWarning_text));
        AppStart.idle(1400);
        // Without the permission, two full 700 ms periods still record no sample.
        assertEquals(0, Launch.samples(activity));

        AppStart.grantLocation();
        activity.onRequestPermissionsResult(137, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppStart.idle(1400);
        // After the grant, 1400 ms gives 3 samples: one right away plus ticks at 700 and 1400.
        assertEquals(3, Launch.samples(activity));
    }

    @Test
    public void everyThirdTapOnANetworkShowsTheInterstitialBeforeTheDetail() throws Exception {
        MainActivity activity = Launch.main(true).get();
        RecyclerView list = Launch.tab(activity, 1).findViewById(R.id.recycler_view);
        for (int tap = 1; tap <= 3; tap++) {
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass checks the
            // intent from its own tap.
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(WifiDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(tap == 3 ? 1 : 0, ShadowLog.getLogsForTag("Ads").size());
        }
    }

    @Test
    public void drawerItemsAndTheOptionsMenuDoTheirActions() throws Exception {
        MainActivity activity = Launch.main(true).get();
        activity.mNavView.getMenu().performIdentifierAction(R.id.action_feedback, 0);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), mail.getDataString());
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.mNavView.getMenu().performIdentifierAction(R.id.action_rating, 0);
        assertEquals("market://details?id=org.zennora.booster.range.extender",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.mNavView.getMenu().performIdentifierAction(R.id.action_ads, 0);
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        shadowOf(activity).clickMenuItem(R.id.action_recommended_apps);
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());

        activity.mNavView.getMenu().performIdentifierAction(R.id.action_license, 0);
        // Launch.dialog returns the newest dialog, so each check reads the dialog opened just
        // before it.
        assertEquals(activity.getString(R.string.dlg_licenses_title), Launch.title(Launch.dialog()));
        activity.mNavView.getMenu().performIdentifierAction(R.id.action_about, 0);
        assertTrue(Launch.dialog().getContentView().getText().toString().contains("Version 1.0"));
    }

    @Test
    public void backClosesTheDrawerStepsLeftThenAsksForRatingUntilRated() throws Exception {
        MainActivity activity = Launch.main(true).get();
        activity.mDrawer.openDrawer(GravityCompat.START);
        // Idling 1000 ms lets the drawer's open and close animations finish before its visibility
        // is read.
        AppStart.idle(1000);
        activity.onBackPressed();
        AppStart.idle(1000);
        assertFalse(activity.mDrawer.isDrawerVisible(activity.mNavView));

        Launch.tab(activity, 2);
        // From tab 2, back moves one tab left to tab 1.
        activity.onBackPressed();
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition());
        activity.onBackPressed();
        // The first of these backs goes to tab 0; the second, on tab 0, opens the rating dialog
        // instead of exiting.
        activity.onBackPressed();
        MaterialDialog rating = Launch.dialog();
        assertEquals(activity.getString(R.string.dlg_rating_title), Launch.title(rating));
        // The positive button records the rating, so shouldAskForRating turns false; it also opens
        // the store page and leaves the activity running.
        rating.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(AppState.shouldAskForRating(activity));
        assertEquals("market://details?id=org.zennora.booster.range.extender",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        // With rating no longer asked, the first back only shows the exit toast and a second back
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.toast_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningOrCancellingTheRatingDialogExits() throws Exception {
        MainActivity declined = Launch.main(true).get();
        declined.onBackPressed();
        // The activity starts on tab 0, so one back opens the rating dialog here.
        Launch.dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(declined.isFinishing());

        MainActivity cancelled = Launch.main(true).get();
        cancelled.onBackPressed();
        Launch.dialog().cancel();
        // Dialog.cancel posts its cancel message rather than running it directly, so idle(0)
        // delivers it before the finishing check.
        AppStart.idle(0);
        assertTrue(cancelled.isFinishing());
    }
}
