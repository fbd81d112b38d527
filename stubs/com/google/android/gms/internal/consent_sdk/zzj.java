// Stand-in for the User Messaging Platform's ConsentInformation (not served by any registry): no network; the update succeeds.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentFailureListener;
import consent.ConsentRequest;
import consent.ConsentSuccessListener;

public final class zzj {
    private volatile boolean updated;

    zzj() {
    }

    /** Marks the consent info as updated, then calls the success listener on the main thread, as the SDK does. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequest request,
            ConsentSuccessListener onSuccess, ConsentFailureListener onFailure) {
        updated = true;
        if (onSuccess != null) {
            new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
        }
    }

    /** False until a consent info update has succeeded; no consent form is ever required. */
    public boolean canRequestAds() {
        return updated;
    }
}
