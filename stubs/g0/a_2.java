// Stand-in for Google datatransport's Event (not on Maven Central): only the members this project calls.
package g0;

/** A payload with its sending priority. */
public final class a_2 {
    public final Object a;
    public final c b;

    public a_2(Object payload, c priority) {
        this.a = payload;
        this.b = priority;
    }
}
