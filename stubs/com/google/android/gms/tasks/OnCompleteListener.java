// Stand-in for Play services Tasks' OnCompleteListener (not on Maven Central): only the members this project calls.
package com.google.android.gms.tasks;

/** Told when a task has finished, whatever its outcome. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
