// Stand-in for Google datatransport's TransportImpl, reached only as j0.o_2.a's result (not on Maven Central): only the members this project calls.
package j0;

import E0.a_2;
import g0.b_2;

/** A named event stream; scheduling needs the datatransport runtime, which is not part of this build. */
public final class Transport {
    public final String a;
    public final b_2 b;
    public final a_2 c;

    public Transport(String name, b_2 encoding, a_2 transformer) {
        this.a = name;
        this.b = encoding;
        this.c = transformer;
    }

    public void h(g0.a_2 event, com.badlogic.gdx.graphics.g3d.particles.influencers.a_2 callback) {
        throw new UnsupportedOperationException("The datatransport runtime is not part of this build");
    }
}
