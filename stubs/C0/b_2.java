// Stand-in for Firebase analytics-connector's blocked-name lists (not on Maven Central): only the members this project calls.
package C0;

import java.util.Collections;
import java.util.Set;

/** Names the connector refuses to log; this build blocks none. */
public final class b_2 {
    /** Blocked event names. */
    public static final Set<String> b = Collections.emptySet();
    /** Blocked origins. */
    public static final Set<String> c = Collections.emptySet();
    /** Parameters whose presence keeps an event from being logged. */
    public static final NameList d = new NameList();

    private b_2() {
    }
}
