// Stand-in for WorkManager's ListenableWorker.Result.Retry (not on Maven Central): only the members this project calls.
package androidx.work;

/** The result that asks for the work to be retried later. */
public class k_2 {
}
