/*
 * Animator listener that copies each animated integer into the detail screen's donut; the Integer
 * cast holds because updateSignalViews builds its animator with ValueAnimator.ofInt.
 */
package org.zennora.booster.range.extender;

import android.animation.ValueAnimator;

class DonutProgressUpdater implements ValueAnimator.AnimatorUpdateListener {

    final WifiDetailActivity activity;

    DonutProgressUpdater(WifiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        //noinspection ConstantConditions
        activity.mDonut.setProgress((Integer) animation.getAnimatedValue());
    }
}
