// Stand-in for WorkManager's ConstraintTracker (not on Maven Central): only the members this project calls.
package Y;

/** Holds the tracked current value. */
public class ValueHolder {
    public Object value;
}
