// Stand-in for Google datatransport's work-initializer factory (not on Maven Central): only the members this project calls.
package Y;

import l0.b_2;

/** Holds the initializer's four inputs; the initializer itself is not part of this build. */
public class i_2 implements b_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public i_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The datatransport runtime is not part of this build");
    }
}
