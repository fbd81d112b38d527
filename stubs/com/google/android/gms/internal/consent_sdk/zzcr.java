// Stand-in for the User Messaging Platform's main-thread check (not served by any registry): checks nothing.
package com.google.android.gms.internal.consent_sdk;

public final class zzcr {
    private zzcr() {
    }

    public static void zza() {
    }
}
