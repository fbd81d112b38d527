/*
 * Receives the outcome of an interstitial ad load and keeps the shared AdManager's interstitialAd
 * field in step with it: a loaded ad is stored there and given a FullScreenAdCallback, and a
 * failed load clears the field to null.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public AdLoadCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(final InterstitialAd in) {
        // The new ad replaces whatever the manager held before, so the manager keeps at most one
        // loaded ad.
        manager.interstitialAd = in;
        // Passing this lets the callback reach the same manager, so that once the ad is shown it
        // can clear the field and start the next load.
        in.setFullScreenContentCallback(new FullScreenAdCallback(this));
        Log.i("admob", "onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError le) {
        // Handle the error.
        Log.i("admob", le.getMessage());
        // Null tells the rest of the code that no ad is ready to show.
        manager.interstitialAd = null;
    }
}
