// Stand-in for Google datatransport's scheduling-config factory (not on Maven Central): only the members this project calls.
package G0;

/** Marks the scheduler's configuration source; nothing in this project reads it. */
public class e_2 {
}
