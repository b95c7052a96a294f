// Small stand-in for Crashlytics (no registry here serves it): writes to the Android log only.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static Crashlytics instance;

    public final Core core = new Core();

    public Crashlytics() {
        instance = this;
    }

    /** The last instance created, or a new one if none was. */
    public static Crashlytics getInstance() {
        if (instance == null) {
            instance = new Crashlytics();
        }
        return instance;
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    public static class Core {
        public void log(String msg) {
            Log.i(TAG, msg);
        }
    }
}
