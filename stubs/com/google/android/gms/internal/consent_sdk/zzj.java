// Stand-in for the User Messaging Platform's ConsentInformation (not served by any registry): no network; the update succeeds at once.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ConsentFailureListener;
import consent.ConsentRequest;
import consent.ConsentSuccessListener;

public final class zzj {
    private volatile boolean updated;

    zzj() {
    }

    /** Marks the consent info as updated, then calls the success listener on the calling thread. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequest request,
            ConsentSuccessListener onSuccess, ConsentFailureListener onFailure) {
        updated = true;
        if (onSuccess != null) {
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }

    /** False until a consent info update has succeeded; no consent form is ever required. */
    public boolean canRequestAds() {
        return updated;
    }
}
