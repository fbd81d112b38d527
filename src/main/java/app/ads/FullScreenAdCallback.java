package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Attached to each loaded interstitial. It holds the load callback only to reach the AdManager.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdLoadCallback loadCallback;

    public FullScreenAdCallback(AdLoadCallback callback) {
        this.loadCallback = callback;
    }

    /**
     * Called when the ad is no longer showing.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * Called when ad fails to show.
     *
     * @param adError the error by which the ad failed to show
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Called when the ad is shown.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        // Drop the shown ad so it isn't shown a second time, and load the next one.
        AdManager manager = loadCallback.manager;
        // Cleared before the reload starts, so no ad is ready until the next onAdLoaded. A failed
        // reload leaves it null.
        manager.interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new AdLoadCallback per load. It attaches a new instance of this class to the next ad.
        InterstitialAd.load(manager.launcher, "ca-app-pub-0000000000000000/0000000000", adRequest,
                                new AdLoadCallback(manager));
        Log.d("TAG", "The ad was shown.");
    }
}
