// Small stand-in for the Fabric SDK (no registry here serves it): logs the kits, sends nothing.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "Initialized " + kit.getClass().getSimpleName());
        }
        return new Fabric();
    }
}
