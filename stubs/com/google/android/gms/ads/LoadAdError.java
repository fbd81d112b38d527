// Stand-in for Google Mobile Ads' LoadAdError (not served by any registry): carries the failure message.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
