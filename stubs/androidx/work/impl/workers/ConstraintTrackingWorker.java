// Stand-in for WorkManager's ConstraintTrackingWorker (not on Maven Central): only the members this project calls.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

/** A worker's lock b, its "constraints unmet" flag c and its pending outcome d. */
public class ConstraintTrackingWorker {
    /** The worker's outcome: either a result set directly or a future it follows. */
    public static class Outcome {
        public Object result;
        public ListenableFuture future;

        /** Sets the result. */
        public void i(Object result) {
            this.result = result;
        }

        /** Makes the outcome follow the given future. */
        public void k(ListenableFuture future) {
            this.future = future;
        }
    }

    public final Object b = new Object();
    public boolean c;
    public final Outcome d = new Outcome();
}
