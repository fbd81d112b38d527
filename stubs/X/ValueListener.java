// Stand-in for WorkManager's ConstraintController (not on Maven Central): only the members this project calls.
package X;

/** Keeps the last value it was given and delivers it to its target. */
public abstract class ValueListener {
    public Object value;
    public Object target;

    public abstract void deliver(Object target, Object value);
}
