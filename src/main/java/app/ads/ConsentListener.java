/*
 * Handles the result of the consent info update that AdManager starts. On failure it logs the
 * error and starts ads anyway. On success, if ads can already be requested, it goes straight to
 * ConsentLoadCallback. Otherwise it hands that same callback to the form loader, so every route
 * ends in a canRequestAds check or a startAds call.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.minikara.mydot.android.AndroidLauncher;

import consent.FormError;

public final class ConsentListener implements consent.ConsentSuccessListener, consent.ConsentFailureListener {
    public final AdManager manager;

    public ConsentListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConsentInfoUpdateFailure(final FormError error) {
        Log.w("admob", error.code + ": " + error.message);
        // A failed consent update does not block ads, and the once-only guard in startAds makes a
        // repeated call harmless.
        manager.startAds();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentLoadCallback callback = new ConsentLoadCallback(manager);
        AndroidLauncher launcher = manager.launcher;
        if (zza.zza(launcher).zzb().canRequestAds()) {
            // A null error means nothing is logged, and the callback checks canRequestAds again
            // before calling startAds.
            callback.loadAdsIfAllowed(null);
            return;
        }
        // Ads can't be requested yet, so load and show the consent form first.
        zzbn formLoader = zza.zza(launcher).zzc();
        zzcr.zza();
        // Both objects get the same callback, so the form's outcome ends in loadAdsIfAllowed.
        formLoader.zzb(new zzbl(launcher, callback), new zzbm(callback));
    }
}
