// Stand-in for kotlinx.coroutines' CoroutineDispatcher as this build calls it: only the members this project calls.
package X1;

import V1.TaskQueue;

import java.util.concurrent.Executor;

/** Runs dispatched blocks on its executor. */
public class Dispatcher {
    public final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(TaskQueue context, Runnable block) {
        executor.execute(block);
    }
}
