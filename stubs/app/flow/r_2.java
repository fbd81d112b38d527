// Stand-in for the block of kotlinx.coroutines' SafeFlow (a library lambda): only the members this project calls.
package app.flow;

import T1.c;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The body of a flow, run against a collector; Kotlin sees {@code h} as a suspend function. */
public interface r_2 {
    Object h(c collector, Continuation<? super Unit> continuation);
}
