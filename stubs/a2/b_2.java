// Stand-in for Kotlin's Result failure factory as the obfuscated build names it: only the members this project calls.
package a2;

import kotlin.ResultKt;

/** Wraps an exception as a failed Result value. */
public final class b_2 {
    private b_2() {
    }

    public static Object f(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
