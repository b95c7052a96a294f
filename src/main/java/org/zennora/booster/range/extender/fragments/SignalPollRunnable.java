/*
 * Polls BoosterFragment's signal and reposts itself every 1.5 s for as long as the fragment's
 * polling flag stays true.
 */
package org.zennora.booster.range.extender.fragments;

class SignalPollRunnable implements Runnable {
    final BoosterFragment fragment;

    SignalPollRunnable(BoosterFragment target) {
        fragment = target;
    }

    @Override public void run() {
        if (fragment.polling) {
            fragment.pollSignal();
            fragment.handler.postDelayed(this, 1500);
        }
    }
}
