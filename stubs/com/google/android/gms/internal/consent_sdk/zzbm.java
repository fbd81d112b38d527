// Stand-in for the User Messaging Platform's form load-failure listener (not served by any registry): keeps the dismissed listener.
package com.google.android.gms.internal.consent_sdk;

import consent.ConsentFormListener;

public final class zzbm {
    final ConsentFormListener listener;

    public zzbm(ConsentFormListener listener) {
        this.listener = listener;
    }
}
