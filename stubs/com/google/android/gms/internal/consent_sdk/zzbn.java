// Stand-in for the User Messaging Platform's consent form loader (not served by any registry): no form is required, so it is dismissed at once.
package com.google.android.gms.internal.consent_sdk;

public final class zzbn {
    zzbn() {
    }

    /** With no form to show, the dismissed listener is called with no error on the calling thread. */
    public void zzb(zzbl onLoaded, zzbm onFailed) {
        if (onLoaded != null && onLoaded.listener != null) {
            onLoaded.listener.loadAdsIfAllowed(null);
        }
    }
}
