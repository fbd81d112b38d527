// Stand-in for Google datatransport's Encoding (not on Maven Central): only the members this project calls.
package g0;

/** The name of a payload encoding, such as "json". */
public final class b_2 {
    public final String a;

    public b_2(String name) {
        if (name == null) {
            throw new NullPointerException("Encoding name must not be null");
        }
        this.a = name;
    }
}
