// Stand-in for the User Messaging Platform's internal component holder (not served by any registry): one per process.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;

    private final zzj consentInformation = new zzj();
    private final zzbn formLoader = new zzbn();

    private zza() {
    }

    /** The same holder for every context, so every caller sees the same consent information. */
    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }

    public zzbn zzc() {
        return formLoader;
    }
}
