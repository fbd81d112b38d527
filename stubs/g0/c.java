// Stand-in for Google datatransport's Priority, obfuscated copy (not on Maven Central): only the members this project calls.
package g0;

/** How urgently an event is sent. */
public enum c {
    DEFAULT
}
