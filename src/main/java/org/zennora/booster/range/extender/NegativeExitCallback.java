/*
 * Negative-button callback for the rating dialog that finishes the main activity, so declining to
 * rate also exits, just like cancelling the dialog.
 */
package org.zennora.booster.range.extender;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class NegativeExitCallback implements MaterialDialog.SingleButtonCallback {

    final MainActivity activity;

    NegativeExitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.finish();
    }
}
