/*
 * Reports whether one permission is granted; any ContextCompat result other than
 * PERMISSION_GRANTED counts as not granted.
 */
package org.zennora.booster.range.extender.wifi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
