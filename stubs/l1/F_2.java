// Stand-in for Firebase Sessions' SessionEvent (not on Maven Central): only what this project uses (a type, no members).
package l1;

/** A session event sent to the transport. */
public class F_2 {
}
