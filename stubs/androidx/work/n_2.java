// Stand-in for WorkManager's Logger (not on Maven Central): only the members this project calls.
package androidx.work;

import android.util.Log;

/** The shared debug logger. */
public class n_2 {
    private static final n_2 INSTANCE = new n_2();

    public static n_2 c() {
        return INSTANCE;
    }

    /** Logs a debug message under the tag. */
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
