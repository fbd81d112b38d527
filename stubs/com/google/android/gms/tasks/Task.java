// Stand-in for Play services Tasks' Task (not on Maven Central): only the members this project calls.
package com.google.android.gms.tasks;

/** An asynchronous operation's outcome. */
public abstract class Task<TResult> {
    /** The failure, or null if the task did not fail. */
    public abstract Exception getException();

    public abstract boolean isCanceled();

    public abstract TResult getResult();
}
