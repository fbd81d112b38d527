// Stand-in for Play Billing's internal billing helper (not on Maven Central): only the members this project calls.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import f0.ToolImage;

/** Logging and result-reading helpers of the billing client. */
public final class zzc {
    /** The extra under which a billing result carries its response code. */
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    /** Billing's generic error response code. */
    private static final int ERROR = 6;

    private zzc() {
    }

    /** Logs a warning under the given tag. */
    public static void zzn(String tag, String message) {
        Log.w(tag, message);
    }

    /** Reads the billing response code from an activity result's extras; a missing one is reported as an error. */
    public static ToolImage zzh(Intent intent, String tag) {
        if (intent == null) {
            zzn(tag, "No result intent; reporting an error.");
            return new ToolImage(ERROR);
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey(RESPONSE_CODE)) {
            zzn(tag, "No response code in the result intent; reporting an error.");
            return new ToolImage(ERROR);
        }
        return new ToolImage(extras.getInt(RESPONSE_CODE, ERROR));
    }
}
