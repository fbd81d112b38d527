// Stand-in for Play Billing's shaded ImmutableList (not on Maven Central): only the members this project calls.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzbt {
    private zzbt() {
    }

    /** The empty immutable list. */
    public static List zzk() {
        return Collections.emptyList();
    }
}
