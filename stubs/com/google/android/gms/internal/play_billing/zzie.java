// Stand-in for Play Billing's internal error-reason enum (not on Maven Central): only the members this project calls.
package com.google.android.gms.internal.play_billing;

public enum zzie {
    EXECUTE_ASYNC_TIMEOUT
}
