// Stand-in for Google Mobile Ads' AdError (not served by any registry): only a parameter type here.
package com.google.android.gms.ads;

public class AdError {
}
