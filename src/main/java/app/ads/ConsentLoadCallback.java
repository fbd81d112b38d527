/*
 * Final step of the consent flow: it logs any form error, then starts ads only if the consent info
 * now allows requests, and otherwise does nothing.
 */
package app.ads;

import android.util.Log;

import consent.FormError;

public final class ConsentLoadCallback implements consent.ConsentFormListener {
    public final AdManager manager;

    public ConsentLoadCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void loadAdsIfAllowed(final FormError error) {
        if (error != null)
            Log.w("admob", error.code + ": " + error.message);
        // The check uses the manager's consentInfo, so this same object decides whether ads start.
        if (manager.consentInfo.canRequestAds())
            manager.startAds();
    }
}
