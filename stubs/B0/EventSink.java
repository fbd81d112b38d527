// Stand-in for Play services measurement's AppMeasurementSdk, reached only as B0.b_2.a (not on Maven Central): only the members this project calls.
package B0;

import android.os.Bundle;

/** Logs an analytics event from an origin. */
public interface EventSink {
    void logEvent(String origin, String name, Bundle params);
}
