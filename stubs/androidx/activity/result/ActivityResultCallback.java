// Stand-in for AndroidX Activity's ActivityResultCallback (not on Maven Central): only the members this project calls.
package androidx.activity.result;

/** Receives the result of an activity launch. */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
