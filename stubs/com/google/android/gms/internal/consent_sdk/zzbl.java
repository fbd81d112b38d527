// Stand-in for the User Messaging Platform's form load-success listener (not served by any registry): keeps the activity and the dismissed listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ConsentFormListener;

public final class zzbl {
    final Activity activity;
    final ConsentFormListener listener;

    public zzbl(Activity activity, ConsentFormListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
