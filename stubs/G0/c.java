// Stand-in for Google datatransport's backend-registry and event-store factories, merged by the obfuscator (not on Maven Central): only the members this project calls.
package G0;

import l0.b_2;

/** Holds a factory's two inputs (kind 25: backend registry, kind 27: event store); their products are not part of this build. */
public class c implements b_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public c(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The datatransport runtime is not part of this build");
    }
}
