// Stand-in for Google Mobile Ads' MobileAds (not served by any registry): no network; initialize reports one READY adapter.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    /** Calls the listener on the main thread with the SDK's own adapter reported READY. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final AdapterStatus ready = () -> AdapterStatus.State.READY;
        final Map<String, AdapterStatus> map =
                Collections.singletonMap("com.google.android.gms.ads.MobileAds", ready);
        final InitializationStatus status = () -> map;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
