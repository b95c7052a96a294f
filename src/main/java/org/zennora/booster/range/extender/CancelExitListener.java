/*
 * Cancel listener for the rating dialog that finishes the main activity, so dismissing the prompt
 * without a button still leaves the screen.
 */
package org.zennora.booster.range.extender;

import android.content.DialogInterface;

class CancelExitListener implements DialogInterface.OnCancelListener {

    final MainActivity activity;

    CancelExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
