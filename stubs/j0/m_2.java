// Stand-in for Google datatransport's executor factory (not on Maven Central): only the members this project calls.
package j0;

import java.util.concurrent.Executors;
import l0.b_2;

/** Provides the single background executor the runtime schedules its work on. */
public final class m_2 implements b_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    @Override
    public Object get() {
        return Executors.newSingleThreadExecutor();
    }
}
