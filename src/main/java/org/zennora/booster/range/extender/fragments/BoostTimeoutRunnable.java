/*
 * Posted when a boost starts; unless it is removed first, it ends the boost as a success through
 * finishBoost(true).
 */
package org.zennora.booster.range.extender.fragments;

class BoostTimeoutRunnable implements Runnable {
    final BoosterFragment fragment;

    BoostTimeoutRunnable(BoosterFragment target) {
        fragment = target;
    }

    @Override public void run() {
        fragment.finishBoost(true);
    }

}
