// Stand-in for Google datatransport's default-scheduler factory (not on Maven Central): only the members this project calls.
package E0;

import l0.b_2;

/** Holds the scheduler's five inputs; the scheduler itself is not part of this build. */
public class z_2 implements b_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public z_2(Object a, Object b, Object c, Object d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The datatransport runtime is not part of this build");
    }
}
