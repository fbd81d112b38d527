// Stand-in for kotlinx.coroutines' internal SafeCollector (not usable from outside the library): only the members this project calls.
package U1;

import T1.c;
import kotlin.coroutines.CoroutineContext;

/** Binds a collector to the coroutine context it is collected in, until released. */
public class h_2 implements c {
    public c a;
    public CoroutineContext b;

    public h_2(c collector, CoroutineContext collectContext) {
        this.a = collector;
        this.b = collectContext;
    }

    /** Releases the collector and its context once collection is over. */
    public void m() {
        a = null;
        b = null;
    }
}
