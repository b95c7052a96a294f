/*
 * Small helpers for view visibility, integer bounds, colours and the toolbar.
 */
package org.zennora.booster.range.extender.wifi;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ViewUtils {

    /** Shown, or gone. */
    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static int clamp(int value, int min, int max) {
        // clamp(120, 0, 100) gives 100 and clamp(-5, 0, 100) gives 0; when min exceeds max, the
        // result is always min.
        return Math.max(min, Math.min(max, value));
    }

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Makes the Toolbar the action bar. The up arrow goes to the parent activity that the
     * manifest names.
     */
    public static void setupToolbar(AppCompatActivity activity, int toolbarId, boolean homeAsUp, int subtitleRes) {
        activity.setSupportActionBar((Toolbar) activity.findViewById(toolbarId));
        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar can return null, and then the up arrow and subtitle are simply not
        // set.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
            actionBar.setSubtitle(subtitleRes);
        }
    }
}
