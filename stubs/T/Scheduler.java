// Stand-in for WorkManager's delayed-work tracker (not on Maven Central): only the members this project calls.
package T;

import a0.WorkSpec;

/** Hands work that is due to its delegate scheduler. */
public class Scheduler {
    public static final String TAG = "Scheduler";

    /** The scheduler that receives the due work. */
    public interface Delegate {
        void schedule(WorkSpec... workSpecs);
    }

    public Delegate delegate;
}
