// Small stand-in for the Google Mobile Ads SDK (no registry here serves it): ad event callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
