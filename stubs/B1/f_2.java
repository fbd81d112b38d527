// Stand-in for Google datatransport's work-scheduler and transport-runtime factories, merged by the obfuscator (not on Maven Central): only the members this project calls.
package B1;

import l0.b_2;

/** Holds a factory's three inputs (kind 13: work scheduler, kind 11: transport runtime); their products are not part of this build. */
public class f_2 implements b_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public f_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = kind;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The datatransport runtime is not part of this build");
    }
}
