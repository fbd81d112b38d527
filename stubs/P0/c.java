// Stand-in for Google datatransport's uploader factory (not on Maven Central): only the members this project calls.
package P0;

import l0.b_2;

/** Holds the uploader's seven inputs; the uploader itself is not part of this build. */
public class c implements b_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public c(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The datatransport runtime is not part of this build");
    }
}
