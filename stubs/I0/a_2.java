// Stand-in for Crashlytics' analytics event logger (not on Maven Central): only the members this project calls.
package I0;

import android.os.Bundle;

/** Receives an analytics event's parameters; the event name is fixed by the implementation. */
public interface a_2 {
    void j(Bundle bundle);
}
