/*
 * On each animation frame, copies the animator's current integer into BoosterFragment's donut, so
 * the ring moves step by step between start and end percentages.
 */
package org.zennora.booster.range.extender.fragments;

import android.animation.ValueAnimator;

class DonutAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final BoosterFragment fragment;

    DonutAnimationListener(BoosterFragment target) {
        fragment = target;
    }

    @Override public void onAnimationUpdate(ValueAnimator animator) {
        fragment.mDonut.setProgress((Integer) animator.getAnimatedValue());
    }
}
