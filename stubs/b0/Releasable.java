// Stand-in for WorkManager's SerialExecutor hand-off (not on Maven Central): only the members this project calls.
package b0;

/** Called when a task has finished, so the next one can start. */
public interface Releasable {
    void release();
}
