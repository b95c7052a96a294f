package org.zennora.booster.range.extender.fragments;

/**
 * Asks the host to rescan, unless the fragment has been detached since.
 */
class RescanRunnable implements Runnable {
    final BoosterFragment fragment;

    RescanRunnable(BoosterFragment target) {
        fragment = target;
    }

    @Override public void run() {
        if (fragment.host != null) fragment.host.rescan();
    }
}
