/*
 * Sends the user outside the app: a feedback mail, the store page for this or another package,
 * another installed app, and the licences and about dialogs. Intents go through start, which turns
 * a missing handler into false so openStorePage can fall back from the market: link to the web
 * page.
 */
package org.zennora.booster.range.extender.wifi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;

import org.zennora.booster.range.extender.R;

/**
 * Opens what lies outside the app: mail, store pages, other apps; and the licences and about
 * dialogs.
 */
public class AppLauncher {

    public static void sendFeedback(Activity activity) {
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps; with none installed,
        // start returns false and nothing happens.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        start(activity, intent);
    }

    public static void rateApp(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    /** The market: link, or the store's web page when nothing handles that link. */
    private static void openStorePage(Activity activity, String packageName) {
        if (!start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))) {
            start(activity, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Only ActivityNotFoundException becomes false; any other exception from startActivity still
     * reaches the caller.
     */
    private static boolean start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void showLicenses(Activity activity) {
        new MaterialDialog.Builder(activity)
                .title(R.string.dlg_licenses_title)
                .content(R.string.dlg_licenses_text)
                .positiveText(R.string.dlg_ok)
                .show();
    }

    public static void showAbout(Activity activity) {
        String version;
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version still lets the about text be formatted, with the version slot left
            // blank.
            version = "";
        }
        new MaterialDialog.Builder(activity)
                .title(R.string.dlg_about_title)
                .content(activity.getString(R.string.dlg_about_text, activity.getString(R.string.app_name), version))
                .positiveText(R.string.dlg_ok)
                .show();
    }

    /** Starts the app when it is installed, else opens its store page. */
    public static void launch(Activity activity, String packageName) {
        // Null when the package is not installed or has no launcher entry, and then the user gets
        // its store page instead.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            openStorePage(activity, packageName);
        }
    }
}
