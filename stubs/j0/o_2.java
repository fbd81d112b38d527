// Stand-in for Google datatransport's TransportFactoryImpl (not on Maven Central): only the members this project calls.
package j0;

import E0.a_2;
import g0.b_2;
import g0.e_2;

/** Makes transports for a named event stream. */
public class o_2 implements e_2 {
    public Transport a(String name, b_2 encoding, a_2 transformer) {
        return new Transport(name, encoding, transformer);
    }
}
