/*
 * Shared helpers for the Robolectric tests: main sets up location access and the example scan
 * results through AppStart, then runs MainActivity through its whole start lifecycle with setup.
 * The other helpers work on the activity that main returns. They select a tab and let queued work
 * run, bind a list row straight from its adapter, read view text, fetch the newest dialog and
 * count the chart's samples.
 */
package org.zennora.booster.range.extender;

import android.net.wifi.ScanResult;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts MainActivity as Android does, with the example networks of AppStart in range. */
final class Launch {

    static ActivityController<MainActivity> main(boolean connected) throws Exception {
        AppStart.grantLocation();
        List<ScanResult> networks = AppStart.exampleNetworks(0);
        // When connected is true, the first example network is passed as the second argument;
        // otherwise null is passed there.
        AppStart.putNetworks(networks, connected ? networks.get(0) : null);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static View tab(MainActivity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        AppStart.idle(0);
        return AppStart.tabPage(activity, position);
    }

    /** The row at that position of the page's list, as its adapter builds it. */
    static View row(View page, int position) {
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // A fresh holder of view type 0 is created and bound at the position, so the row exists
        // even if the RecyclerView never laid it out; the holder is not attached to the list.
        RecyclerView.ViewHolder holder = rows.getAdapter().onCreateViewHolder(rows, 0);
        rows.getAdapter().onBindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static String title(MaterialDialog dialog) {
        return dialog.getTitleView().getText().toString();
    }

    static int samples(MainActivity activity) {
        return activity.getNetworkList().getXValues().size();
    }
}
