/*
 * Runs when MobileAds initialization completes. It logs each adapter's state and whether any
 * adapter is READY, applies a request configuration with one test device id, and then requests an
 * interstitial ad whose result goes to a new AdLoadCallback for the same manager. Finally it logs
 * the milliseconds since startAds captured its start time.
 */
package app.ads;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Arrays;
import java.util.List;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final AdManager manager;
    public final long time;

    public AdsInitListener(AdManager manager, long time) {
        this.manager = manager;
        this.time = time;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus s) {
        Log.d("admob", "sdk init:complete");
        // anyReady is only logged, and the ad load below runs whether or not any adapter reported
        // READY.
        boolean anyReady = false;
        for (String k : s.getAdapterStatusMap().keySet()) {
            AdapterStatus a = s.getAdapterStatusMap().get(k);
            Log.d("admob", "sdk init:" + k + "=" + a.getInitializationState());
            if (a.getInitializationState().equals(AdapterStatus.State.READY))
                anyReady = true;
        }
        Log.d("admob", "sdk init result=" + anyReady);
        List<String> list = Arrays.asList("854B60BCA333075CCCAF3EA4513F6485");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(list).build();
        // The configuration is set before the load below, so that request is made under it.
        MobileAds.setRequestConfiguration(configuration);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdLoadCallback adLoadCallback = new AdLoadCallback(manager);
        InterstitialAd.load(manager.launcher, "ca-app-pub-0000000000000000/0000000000", adRequest, adLoadCallback);
        long t = System.currentTimeMillis();
        // Elapsed time from startAds until the load was requested, not until the ad arrived. If
        // startAds ran at 1000 ms and this line runs at 1350 ms, the log reads adtotal=350.
        Gdx.app.log("timer", "adtotal=" + (t - time));
    }
}
