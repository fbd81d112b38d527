// Stand-in for kotlinx.coroutines' Flow in its non-generic obfuscated form: only the members this project calls.
package T1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A cold stream; Kotlin sees {@code b} as {@code suspend fun b(collector: c)}. */
public interface b_2 {
    Object b(c collector, Continuation<? super Unit> continuation);
}
