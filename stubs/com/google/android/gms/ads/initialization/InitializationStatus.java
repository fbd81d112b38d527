// Stand-in for Google Mobile Ads' InitializationStatus (not served by any registry): the adapter status map.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
