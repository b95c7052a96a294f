/*
 * Positive-button callback for the rating dialog that first records the rating in AppState and
 * then starts the rating flow through AppLauncher; unlike the negative and cancel paths, it leaves
 * the activity open.
 */
package org.zennora.booster.range.extender;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.zennora.booster.range.extender.wifi.AppLauncher;
import org.zennora.booster.range.extender.wifi.AppState;

class PositiveRateCallback implements MaterialDialog.SingleButtonCallback {

    final MainActivity activity;

    PositiveRateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        AppState.setRated(activity);
        AppLauncher.rateApp(activity);
    }
}
