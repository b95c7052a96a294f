package org.zennora.booster.range.extender.wifi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A thin line between list rows: the given drawable, or the theme's list divider when it is null.
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, Drawable divider) {
        super(context, VERTICAL);
        if (divider != null) {
            setDrawable(divider);
        }
    }
}
