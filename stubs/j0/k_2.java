// Stand-in for Google datatransport's generated runtime component (not on Maven Central): only the members this project calls.
package j0;

import b0.f_2;
import l0.b_2;

/** The runtime component's provider slots, filled in by its builder. */
public class k_2 {
    /** Executor provider. */
    public b_2 a;
    /** Context provider. */
    public f_2 b;
    /** Backend registry provider. */
    public b_2 c;
    /** Schema manager provider. */
    public b_2 d;
    /** Event store provider. */
    public b_2 j;
    /** Transport runtime provider. */
    public b_2 k;
}
