// Stand-in for kotlinx.coroutines' LimitedDispatcher (its members are private): only the members this project calls.
package V1;

import X1.Dispatcher;

import java.util.concurrent.ConcurrentLinkedQueue;

/** A queue of tasks that is run in batches through dispatcher. */
public class TaskQueue {
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public Dispatcher dispatcher;

    /** The next task, or null when the queue is empty. */
    public Runnable nextTask() {
        return tasks.poll();
    }
}
