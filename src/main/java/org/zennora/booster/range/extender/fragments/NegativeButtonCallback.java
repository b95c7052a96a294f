/*
 * Handles the boost dialog's Cancel button by ending the boost as failed; finishBoost also
 * dismisses the dialog, removes the timeout and shows the not-boosted result.
 */
package org.zennora.booster.range.extender.fragments;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class NegativeButtonCallback implements MaterialDialog.SingleButtonCallback {
    final BoosterFragment fragment;

    NegativeButtonCallback(BoosterFragment target) {
        fragment = target;
    }

    @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
        fragment.finishBoost(false);
    }
}
