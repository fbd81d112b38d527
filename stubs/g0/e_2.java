// Stand-in for Google datatransport's TransportFactory (not on Maven Central): only what this project uses (a type, no members).
package g0;

/** Makes transports; see j0.o_2 for the implementation. */
public interface e_2 {
}
