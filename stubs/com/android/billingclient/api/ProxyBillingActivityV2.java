// Stand-in for Play Billing's ProxyBillingActivityV2 (not on Maven Central): only the members this project calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/** The activity that hosts a billing dialog and reports its outcome to a receiver. */
public class ProxyBillingActivityV2 extends Activity {
    /** Where the dialog's response code is sent; may be null. */
    public ResultReceiver q;
}
