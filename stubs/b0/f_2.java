// Stand-in for Google datatransport's instance and package-name factories, merged by the obfuscator (not on Maven Central): only the members this project calls.
package b0;

import android.content.Context;
import l0.b_2;

/** Kind 13 hands back the instance it holds (a Context); kind 14 gives the package name of the Context another provider supplies. */
public class f_2 implements b_2 {
    public final Object b;
    private final int kind;

    public f_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 13:
                return b;
            case 14:
                return ((Context) ((b_2) b).get()).getPackageName();
            default:
                throw new IllegalStateException("Unknown factory kind " + kind);
        }
    }
}
