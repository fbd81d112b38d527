/*
 * Starts the consent check and, once consent allows it, a one-time ads SDK start for the launcher.
 * The constructor asks for a consent info update and hands ConsentListener both its success and
 * failure paths. The listener, the consent form callback and the constructor can each call
 * startAds, and the AtomicBoolean lets only the first of those calls go through. The
 * interstitialAd field is shared state that AdLoadCallback fills and FullScreenAdCallback empties.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.minikara.mydot.android.AndroidLauncher;

import consent.ConsentRequest;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdManager {
    public final AndroidLauncher launcher;
    public final zzj consentInfo;
    public InterstitialAd interstitialAd;
    public final AtomicBoolean initStarted;

    public AdManager(AndroidLauncher launcher) {
        // Created before anything else, because startAds at the end of this constructor reads it.
        this.initStarted = new AtomicBoolean(false);
        this.launcher = launcher;
        this.interstitialAd = null;
        final debug.DebugSettingsBuilder debugBuilder = new debug.DebugSettingsBuilder(launcher);
        debugBuilder.geography = 1;
        debugBuilder.testDeviceIds.add("12933A7D9B5668F5B0471151F1FF3390");
        debugBuilder.build();
        ConsentRequest consentRequestParameters = new ConsentRequest();
        // Kept in a final field so that ConsentLoadCallback can check canRequestAds on this same
        // object after the consent form.
        consentInfo = zza.zza(launcher).zzb();
        // The same listener class takes both outcomes, and each outcome either calls startAds or
        // moves on to the consent form.
        consentInfo.requestConsentInfoUpdate(launcher, consentRequestParameters, new ConsentListener(this),
                                             new ConsentListener(this));
        // If ads may already be requested, they start now without waiting for the update. A later
        // startAds call from the listener then returns at the guard.
        if (consentInfo.canRequestAds())
            startAds();
    }

    // Initializes the ads SDK only once.
    public final void startAds() {
        // getAndSet reads and sets the flag in one atomic step. Only the first caller, on any
        // thread, sees false and goes on, and every later call returns here.
        if (initStarted.getAndSet(true))
            return;
        Log.i("admob", "init ad");
        // The start time goes to AdsInitListener, which logs how long it took from here until the
        // first ad load was requested.
        long t = System.currentTimeMillis();
        AdsInitListener listener = new AdsInitListener(this, t);
        MobileAds.initialize(launcher, listener);
    }
}
