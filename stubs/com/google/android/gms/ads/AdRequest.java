// Small stand-in for the Google Mobile Ads SDK (no registry here serves it): an empty ad request.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
