// Stand-in for Play Billing's BillingClientImpl (not on Maven Central): only the members this project calls.
package f0;

import android.util.Log;

import com.google.android.gms.internal.play_billing.zzie;

/** The billing client's logging and its broadcast manager. */
public class BillingClient {
    /** Holds the listener that purchase updates go to. */
    public static class BroadcastManager {
        public Object listener;
    }

    public final BroadcastManager broadcastManager = new BroadcastManager();

    /** Logs the outcome of a billing call: the call's code, the reason and the response code. */
    public void logResult(int callCode, zzie reason, ToolImage result) {
        Log.w("BillingClient", "Billing call " + callCode + " ended (" + reason + "), response code " + result.a);
    }
}
