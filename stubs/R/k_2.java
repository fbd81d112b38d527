// Stand-in for Google datatransport's creation-context factory provider (not on Maven Central): only the members this project calls.
package R;

import b0.f_2;
import l0.b_2;

/** Holds the Context provider; the creation context it would build is not part of this build. */
public class k_2 implements b_2 {
    public final f_2 a;

    public k_2(f_2 context) {
        this.a = context;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The datatransport runtime is not part of this build");
    }
}
