package org.zennora.booster.range.extender.fragments;

/**
 * Asks the host to rescan, so the host must still be attached when this runs.
 */
class RescanRunnable implements Runnable {
    final BoosterFragment fragment;

    RescanRunnable(BoosterFragment target) {
        fragment = target;
    }

    @Override public void run() {
        fragment.host.rescan();
    }
}
