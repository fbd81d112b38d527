// Stand-in for Guava's SequentialExecutor (package-private): only the members this project calls.
package F0;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/** State of a serial executor whose worker drains queue; it is also the lock for that state. */
public class SequentialExecutor {
    public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /** 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING. */
    public int workerRunningState = 1;
    public long workerRunCount;
}
